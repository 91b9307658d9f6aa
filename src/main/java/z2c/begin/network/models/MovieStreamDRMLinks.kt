/*
 * Gson-mapped stream URLs, one per format key; each defaults to an empty string when built in
 * Kotlin.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class MovieStreamDRMLinks(
    @SerializedName("dash")
    val dash: String = "",
    @SerializedName("hls")
    val hls : String = "",
    @SerializedName("dashV2")
    val dashV2 : String = ""
)
