/*
 * Gson-mapped filter that holds one optional content status string.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("contentStatus") val contentStatus: String?
)
