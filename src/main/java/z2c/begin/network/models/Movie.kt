/*
 * Gson-mapped movie record that looks up its banner and poster paths in its image list on first
 * request and then caches them.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Movie(
    @field:SerializedName("movieOriginalTitle") val movieOriginalTitle: String?,
    @field:SerializedName("movieTags") val movieTags: List<String>?,
    @field:SerializedName("contentURL") val contentURL: String?,
    @field:SerializedName("movieID") val movieID: String?,
    @field:SerializedName("images") val images: List<Image>?,
    @field:SerializedName("isAddedToMyList") val isAddedToMyList: Boolean?,
    @field:SerializedName("type") val type: String?
){
    /**
     * These cache fields sit outside the constructor, so the data class's equals, hashCode and
     * copy ignore them.
     */
    private var _bannerImage: String? = null
    private var _posterImage: String? = null

    fun getBannerImage(): String? {
        // A null result is not cached, so a movie without a banner searches the list again on each
        // call. find returns the first image whose imageType is exactly "banner".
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
