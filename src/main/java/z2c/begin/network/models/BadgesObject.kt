/*
 * Describes a badge's text, colours, regions and placements as read from JSON. Every property is
 * nullable and has no default, so a missing key leaves it null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class BadgesObject(
    @SerializedName("text") val text: String?,
    @SerializedName("bgColor") val bgColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("region") val region: List<String>?,
    @SerializedName("placement") val placement: List<String>?
)
