/*
 * Gson-mapped continue-watching entry linking an account, profile and content to a playback
 * position and metadata. Unlike the other fields, timestamp is a non-null Double.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ContinueWatchingData(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("profileId")
    val profileId: String?,
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("timestamp")
    val timestamp: Double,
    @SerializedName("currentTime")
    val currentTime: String?,
    @SerializedName("metaData")
    val metaData: MetaData?,
    @SerializedName("isAddedToMyList")
    val isAddedToMyList: Boolean?,
)
