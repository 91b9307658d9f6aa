/*
 * Wraps a list of VODResponse items under a single data property.
 */
package z2c.begin.network.models

data class VodResponseModel(
    val data: List<VODResponse>
)
