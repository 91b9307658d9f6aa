package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the new request, this carries account and profile ids and nested metadata.
 */
data class SendContinueWatchingRequest(

    @b_2("accountId")
    val accountId: String,

    @b_2("profileId")
    val profileId: String,

    @b_2("contentId")
    val contentId: String,

    @b_2("timestamp")
    val timestamp: Int,

    @b_2("totalDuration")
    val totalDuration: Int,

    @b_2("metaData")
    val metaData: MetaDataContinueWatching
)
