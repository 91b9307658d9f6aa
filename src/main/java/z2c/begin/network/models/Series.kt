/*
 * Series data parsed from JSON, with each field nullable for keys the payload may omit. Banner and
 * poster paths are chosen from images by imageType on first read and cached privately.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Series(

    @SerializedName("seriesOriginalTitle")
    val seriesOriginalTitle: String?,

    @SerializedName("seriesTags")
    val seriesTags: List<String>?,

    @SerializedName("contentURL")
    val contentURL: String?,

    @SerializedName("seriesID")
    val seriesID: String?,

    @SerializedName("images")
    val images: List<Image>?,

    @SerializedName("isAddedToMyList")
    val isAddedToMyList: Boolean?,

    @SerializedName("seriesTimes")
    val seriesTimes: SeriesTimes?,

    @SerializedName("type")
    val type: String?,
){
    private var _bannerImage: String? = null
    private var _posterImage: String? = null
    val bannerImage: String?
        get() {
            // Only a null cache triggers a search, so with no banner entry the list is scanned on
            // every read. With two banner entries, the first one's path wins.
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
