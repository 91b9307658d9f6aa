package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, and timestamp here is a Long rather than a Double.
 */
data class ContinueWatchingDate(
    @b_2("contentId")
    val contentId: String?,
    @b_2("timestamp")
    val timestamp: Long?,
)
