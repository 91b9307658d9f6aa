package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, so callers must supply all six, including seriesId and seasonId.
 */
data class SendContinueWatchingNewRequest(

    @b_2("contentId")
    val contentId: String,

    @b_2("currentTimestamp")
    val currentTimestamp: Int,

    @b_2("totalDuration")
    val totalDuration: Int,

    @b_2("seriesId")
    val seriesId: String,

    @b_2("contentType")
    val contentType: String,

    @b_2("seasonId")
    val seasonId: String
)
