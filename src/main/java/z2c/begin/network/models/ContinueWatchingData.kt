package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * timestamp is the only non-nullable field and is a Double, unlike the Long in
 * ContinueWatchingDate.
 */
data class ContinueWatchingData(
    @b_2("accountId")
    val accountId: String?,
    @b_2("profileId")
    val profileId: String?,
    @b_2("contentId")
    val contentId: String?,
    @b_2("timestamp")
    val timestamp: Double,
    @b_2("currentTime")
    val currentTime: String?,
    @b_2("metaData")
    val metaData: MetaData?,
    @b_2("isAddedToMyList")
    val isAddedToMyList: Boolean?,
)
