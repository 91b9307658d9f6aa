package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each link is non-null and defaults to the empty string, so callers test emptiness.
 */
data class MovieStreamDRMLinks(
    @b_2("dash")
    val dash: String = "",
    @b_2("hls")
    val hls : String = "",
    @b_2("dashV2")
    val dashV2 : String = ""
)
