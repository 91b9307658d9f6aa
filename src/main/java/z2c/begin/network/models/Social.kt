/*
 * Gson fills these social-link strings from matching JSON keys, and a key missing from the payload
 * leaves its field null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("tikTok") val tikTok: String?,
    @SerializedName("twitter") val twitter: String?,
    @SerializedName("instagram") val instagram: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("youTube") val youTube: String?
)
