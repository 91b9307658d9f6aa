/*
 * Pairs a success flag with an optional exception, and defaults to unsuccessful with no exception.
 */
package z2c.begin.network.models

data class GenericResponse(
    var isSuccess: Boolean = false,
    var exception: Exception? = null
)
