package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each link is nullable; callers must handle any network being absent.
 */
data class Social(
    @JsonName("tikTok") val tikTok: String?,
    @JsonName("twitter") val twitter: String?,
    @JsonName("instagram") val instagram: String?,
    @JsonName("facebook") val facebook: String?,
    @JsonName("youTube") val youTube: String?
)
