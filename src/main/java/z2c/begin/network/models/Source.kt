/*
 * Gson-mapped title record: title, overview and tagline are typed Any, so their JSON shape is left
 * open, and posterImage derives a poster path from the images list.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("title")
    val title: Any,
    @SerializedName("overview")
    val overview: Any,
    @SerializedName("tagline")
    val tagline: Any,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("directors")
    val directors: String? = null,
    @SerializedName("producers")
    val producers: String? = null,
    @SerializedName("writers")
    val writers: String? = null,
    @SerializedName("cast")
    val cast: String,
    @SerializedName("images")
    val images: List<ImageNew>,
    @SerializedName("title_suggest")
    val titleSuggest: String,
    @SerializedName("type")
    val type: String
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore this cache.
     */
    private var _posterImage: String? = null

    // Path of the first POSTER image, looked up once and cached
    val posterImage: String?
        get() {
            // A miss leaves the cache null, so the list is scanned again on every read.
            if (_posterImage == null)
                _posterImage = images.firstOrNull()  { it.imageType == "POSTER" }?.imagePath
            return _posterImage
        }
}
