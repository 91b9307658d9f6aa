package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

data class Contents(
    @b_2("id") val id: String?,
    @b_2("type") val type: String?,
    @b_2("title") val title: String?,
    @b_2("overview") val overview: String?,
    @b_2("images") val images: List<Images>?,
    @b_2("isLive") val isLive: Boolean,
    @b_2("liveSettings") val liveSettings: LiveSettingsObject?,
    @b_2("badges") val badges: BadgesObject?,
    @b_2("isSubscribed") val isSubscribed: Boolean?,
    @b_2("currentTimestamp") val currentTimestamp: Double?,
    @b_2("totalDuration") val totalDuration: Double?,
    var fromCarousel:String = "",
    ) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it,
     * and a copy starts with an empty cache.
     */
    private var _posterImage: String? = null

    val posterImage: String?
        get() {
            if (_posterImage == null) {
                // Only a found URL is cached. When no image matches, this stays null and the
                // search reruns on every read. The type must equal "POSTER" exactly.
                _posterImage =
                    images?.firstOrNull { it.type == "poster".uppercase() }?.url
            }
            return _posterImage
        }
}
