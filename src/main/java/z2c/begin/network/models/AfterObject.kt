package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so a caller must handle any of them being absent.
 */
data class AfterObject(
    @b_2("text") val text: String?,
    @b_2("bgColor") val bgColor: String?,
    @b_2("textColor") val textColor: String?
)
