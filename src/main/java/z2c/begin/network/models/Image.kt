/*
 * Describes one image by path, type, language and ID, each nullable so missing JSON keys stay
 * null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("imagePath")
    val imagePath: String?,
    @SerializedName("imageType")
    val imageType: String?,
    @SerializedName("imageLanguage")
    val imageLanguage: String?,
    @SerializedName("imageID")
    val imageID: String?
)
