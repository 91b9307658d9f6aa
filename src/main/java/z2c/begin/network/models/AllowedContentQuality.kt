/*
 * Quality option; without SerializedName, Gson uses the property names as JSON keys.
 */
package z2c.begin.network.models

data class AllowedContentQuality(
    val label: String,
    val value: String,
    val isActive: Boolean,
    val _id: String
)
