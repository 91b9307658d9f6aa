package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

data class Series(

    @b_2("seriesOriginalTitle")
    val seriesOriginalTitle: String?,

    @b_2("seriesTags")
    val seriesTags: List<String>?,

    @b_2("contentURL")
    val contentURL: String?,

    @b_2("seriesID")
    val seriesID: String?,

    @b_2("images")
    val images: List<Image>?,

    @b_2("isAddedToMyList")
    val isAddedToMyList: Boolean?,

    @b_2("seriesTimes")
    val seriesTimes: SeriesTimes?,

    @b_2("type")
    val type: String?,
){
    /**
     * These caches sit outside the constructor, so equals, hashCode, toString and copy ignore
     * them.
     */
    private var _bannerImage: String? = null
    private var _posterImage: String? = null
    val bannerImage: String?
        get() {
            // A missing banner leaves the cache null, so the search repeats on each read; the
            // first match wins.
            if (_bannerImage == null)
                _bannerImage = this.images?.find {
                    it.imageType == "banner"
                }?.imagePath
            return _bannerImage
        }
    val posterImage: String?
        get() {
            if (_posterImage == null)
                _posterImage = this.images?.find {
                    it.imageType == "poster"
                }?.imagePath
            return _posterImage
        }
}
