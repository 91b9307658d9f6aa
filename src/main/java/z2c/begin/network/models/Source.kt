package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

data class Source(
    @JsonName("title")
    val title: Any,
    @JsonName("overview")
    val overview: Any,
    @JsonName("tagline")
    val tagline: Any,
    @JsonName("tags")
    val tags: List<String>,
    @JsonName("directors")
    val directors: String? = null,
    @JsonName("producers")
    val producers: String? = null,
    @JsonName("writers")
    val writers: String? = null,
    @JsonName("cast")
    val cast: String,
    @JsonName("images")
    val images: List<ImageNew>,
    @JsonName("title_suggest")
    val titleSuggest: String,
    @JsonName("type")
    val type: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; null means not found yet.
     */
    private var _posterImage: String? = null

    // Path of the first POSTER image, looked up once and cached
    val posterImage: String?
        get() {
            // With no POSTER image the result stays null, so the search repeats on every read.
            if (_posterImage == null)
                _posterImage = images.firstOrNull()  { it.imageType == "POSTER" }?.imagePath
            return _posterImage
        }
}
