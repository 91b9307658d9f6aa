package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

data class Movie(
    @field:b_2("movieOriginalTitle") val movieOriginalTitle: String?,
    @field:b_2("movieTags") val movieTags: List<String>?,
    @field:b_2("contentURL") val contentURL: String?,
    @field:b_2("movieID") val movieID: String?,
    @field:b_2("images") val images: List<Image>?,
    @field:b_2("isAddedToMyList") val isAddedToMyList: Boolean?,
    @field:b_2("type") val type: String?
){
    /**
     * These caches sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    private var _bannerImage: String? = null
    private var _posterImage: String? = null

    /**
     * A null result isn't cached, so with no banner the list is searched on every call.
     */
    fun getBannerImage(): String? {
        if (_bannerImage == null) {
            _bannerImage =
                images?.find { it.imageType == "banner" }?.imagePath
        }
        return _bannerImage
    }

    fun getPosterImage(): String? {
        if (_posterImage == null) {
            _posterImage =
                images?.find { it.imageType == "poster" }?.imagePath
        }

        return _posterImage
    }

}
