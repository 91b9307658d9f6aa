/*
 * Groups a StatusObject with start and end times, which stay as raw strings.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class LiveSettingsObject(
    @SerializedName("status")
    val status: StatusObject,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("startTime")
    val startTime: String
)
