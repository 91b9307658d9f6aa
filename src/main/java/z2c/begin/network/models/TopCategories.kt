/*
 * Describes a category page parsed by Gson, with sub-pages, a page count, carousels and a featured
 * carousel, where every field falls back to an empty default.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * carousels and loadedPages are var, so callers can change them after parsing; loadedPages has no
 * JSON key and starts at 2.
 */
data class TopCategories(
    @SerializedName("id") val id: String? = "",
    @SerializedName("pageType") val pageType: String? = "",
    @SerializedName("embedUrl") val embedUrl: String? = "",
    @SerializedName("subPages") val subPages: List<SubPages>? = emptyList(),
    @SerializedName("totalPages") val totalPages: Int? = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("sequenceNumber") val sequenceNumber: String? = "",
    @SerializedName("carousels") var carousels: MutableList<Carousels> = arrayListOf(),
    @SerializedName("featureCarousel") val featureCarousel: FeatureCarousel? = null,
    var loadedPages: Int=2
)
