/*
 * Request body that Gson serializes to report a viewing position, with the timestamp and duration
 * as integers and with series, season and content-type identifiers.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SendContinueWatchingNewRequest(

    @SerializedName("contentId")
    val contentId: String,

    @SerializedName("currentTimestamp")
    val currentTimestamp: Int,

    @SerializedName("totalDuration")
    val totalDuration: Int,

    @SerializedName("seriesId")
    val seriesId: String,

    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("seasonId")
    val seasonId: String
)
