/*
 * Credit and rating metadata parsed by Gson: keywords is typed non-null, the four credit lists and
 * maturityRating are nullable, and only maturityRating can be reassigned.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AdditionMetaObject(
    @SerializedName("keywords") val keywords: List<String>,
    @SerializedName("maturityRating") var maturityRating: String?,
    @SerializedName("cast") val cast: List<String>?,
    @SerializedName("directors") val directors: List<String>?,
    @SerializedName("producers") val producers: List<String>?,
    @SerializedName("writers") val writers: List<String>?,
    @SerializedName("_id") val _id: String = ""
)
