/*
 * Continue-watching request body keyed by account and profile, carrying content id, timestamp,
 * total duration and a nested object under "metaData".
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SendContinueWatchingRequest(

    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("profileId")
    val profileId: String,

    @SerializedName("contentId")
    val contentId: String,

    @SerializedName("timestamp")
    val timestamp: Int,

    @SerializedName("totalDuration")
    val totalDuration: Int,

    @SerializedName("metaData")
    val metaData: MetaDataContinueWatching
)
