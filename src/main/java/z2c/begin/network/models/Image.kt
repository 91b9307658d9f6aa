package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are nullable but have no defaults, so each must be passed, even as null.
 */
data class Image(
    @b_2("imagePath")
    val imagePath: String?,
    @b_2("imageType")
    val imageType: String?,
    @b_2("imageLanguage")
    val imageLanguage: String?,
    @b_2("imageID")
    val imageID: String?
)
