/*
 * Holds one integer code, declared var so it can be reassigned.
 */
package z2c.begin.network.models

data class TvRequestModel(
    var code: Int
)
