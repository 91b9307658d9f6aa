package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except totalDuration is nullable; totalDuration is a non-null Double.
 */
data class MetaData(
    @field:b_2("episodeTitle") val episodeTitle: String?,
    @field:b_2("contentTitle") val contentTitle: String?,
    @field:b_2("type") val type: String?,
    @field:b_2("images") val images: String?,
    @field:b_2("streamLink") val streamLink: String?,
    @field:b_2("totalDuration") val totalDuration: Double
)
