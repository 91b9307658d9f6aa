/*
 * Gson-mapped holder for one playable item's titles, type, image string and stream link, where
 * every text field may be null but totalDuration is a non-null Double.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class MetaData(
    @field:SerializedName("episodeTitle") val episodeTitle: String?,
    @field:SerializedName("contentTitle") val contentTitle: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("images") val images: String?,
    @field:SerializedName("streamLink") val streamLink: String?,
    @field:SerializedName("totalDuration") val totalDuration: Double
)
