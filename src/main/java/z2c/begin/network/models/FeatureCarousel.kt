/*
 * Gson-mapped carousel with optional name, style, description and sequence number (kept as text),
 * plus its list of content items.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class FeatureCarousel(
    @SerializedName("name") val name: String?,
    @SerializedName("style") val style: Any?,
    @SerializedName("description") val description: String?,
    @SerializedName("sequenceNumber") val sequenceNumber: String?,
    @SerializedName("contents") var contents: List<FeatureContents>
)
