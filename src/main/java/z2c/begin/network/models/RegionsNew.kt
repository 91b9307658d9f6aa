/*
 * Holds one region entry: a code, its country, an active flag and an ID.
 */
package z2c.begin.network.models

data class RegionsNew(
    val code: String,
    val country: String,
    val isActive: Boolean,
    val _id: String
)
