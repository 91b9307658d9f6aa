/*
 * Gson maps the JSON dropdown, time and date strings here, and any of them may be null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SeriesTimes(
    @SerializedName("dropdown") val dropdown: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("date") val date: String?
)
