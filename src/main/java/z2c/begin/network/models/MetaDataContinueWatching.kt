/*
 * Gson-mapped continue-watching entry that reads the same JSON keys as MetaData, but totalDuration
 * is an Int.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class MetaDataContinueWatching(
    @field:SerializedName("contentTitle") val contentTitle: String?,
    @field:SerializedName("episodeTitle") val episodeTitle: String?,
    @field:SerializedName("images") val images: String?,
    @field:SerializedName("streamLink") val streamLink: String?,
    @field:SerializedName("totalDuration") val totalDuration: Int,
    @field:SerializedName("type") val contentType: String?
)
