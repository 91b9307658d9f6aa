package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * maturityRating is the only var and can change after construction; keywords and _id are never
 * null.
 */
data class AdditionMetaObject(
    @b_2("keywords") val keywords: List<String>,
    @b_2("maturityRating") var maturityRating: String?,
    @b_2("cast") val cast: List<String>?,
    @b_2("directors") val directors: List<String>?,
    @b_2("producers") val producers: List<String>?,
    @b_2("writers") val writers: List<String>?,
    @b_2("_id") val _id: String = ""
)
