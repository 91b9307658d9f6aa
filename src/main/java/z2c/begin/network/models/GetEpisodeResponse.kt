/*
 * Gson response envelope with an optional status code, item count and message around a required
 * EpisodeData payload.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetEpisodeResponse(
    @SerializedName("statusCode") val statusCode:Int?,
    @SerializedName("itemCount") val itemCount:Int?,
    @SerializedName("message") val message:String?,
    @SerializedName("data") val data:EpisodeData
)
