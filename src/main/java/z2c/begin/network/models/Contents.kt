/*
 * Gson-mapped content item holding its title, images, live and badge settings, subscription state
 * and playback progress, plus a poster URL resolved on demand from the images list.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Contents(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("images") val images: List<Images>?,
    @SerializedName("isLive") val isLive: Boolean,
    @SerializedName("liveSettings") val liveSettings: LiveSettingsObject?,
    @SerializedName("badges") val badges: BadgesObject?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    @SerializedName("currentTimestamp") val currentTimestamp: Double?,
    @SerializedName("totalDuration") val totalDuration: Double?,
    var fromCarousel:String = "",
    ) {
    /**
     * Cache behind posterImage. As a body property it is left out of the data class equals,
     * hashCode and copy.
     */
    private var _posterImage: String? = null

    val posterImage: String?
        get() {
            // The match is case-sensitive against "POSTER". A miss leaves the cache null, so the
            // search runs again on every read.
            if (_posterImage == null) {
                _posterImage =
                    images?.firstOrNull { it.type == "poster".uppercase() }?.url
            }
            return _posterImage
        }
}
