/*
 * Gson-mapped pair of a content id and a Long timestamp, both nullable.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ContinueWatchingDate(
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("timestamp")
    val timestamp: Long?,
)
