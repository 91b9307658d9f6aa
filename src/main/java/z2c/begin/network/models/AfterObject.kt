/*
 * Gson model of a text label with background and text colors, each possibly null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AfterObject(
    @SerializedName("text") val text: String?,
    @SerializedName("bgColor") val bgColor: String?,
    @SerializedName("textColor") val textColor: String?
)
