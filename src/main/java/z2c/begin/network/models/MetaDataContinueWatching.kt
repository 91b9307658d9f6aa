package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike MetaData, totalDuration is an Int and the "type" key fills contentType.
 */
data class MetaDataContinueWatching(
    @field:b_2("contentTitle") val contentTitle: String?,
    @field:b_2("episodeTitle") val episodeTitle: String?,
    @field:b_2("images") val images: String?,
    @field:b_2("streamLink") val streamLink: String?,
    @field:b_2("totalDuration") val totalDuration: Int,
    @field:b_2("type") val contentType: String?
)
