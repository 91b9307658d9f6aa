/*
 * Holds a title reference parsed by Gson, with nullable id, type and url.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class TitleObject(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?
)
