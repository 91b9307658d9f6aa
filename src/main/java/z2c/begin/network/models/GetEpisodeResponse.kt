package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The status, count and message may be null, but data is always present.
 */
data class GetEpisodeResponse(
    @JsonField("statusCode") val statusCode:Int?,
    @JsonField("itemCount") val itemCount:Int?,
    @JsonField("message") val message:String?,
    @JsonField("data") val data:EpisodeData
)
