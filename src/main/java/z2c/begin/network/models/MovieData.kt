package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2
import java.util.Locale

data class MovieData(
    @b_2("title")
    val title: String?,
    @b_2("overview")
    val overview: String?,
    @b_2("tagLine")
    val tagLine: String?,
    @b_2("additionalMetaData")
    val additionalMetaData: AdditionMetaObject,
    @b_2("isLive")
    val isLive: Boolean?,
    @b_2("categories")
    val categories: List<Category>,
    @b_2("releaseDate")
    val releaseDate: String?,
    @b_2("images")
    val images: List<Images> = listOf(),
    @b_2("durationMins")
    val durationMins: Int,
    @b_2("movieUpdatedAt")
    val movieUpdatedAt: Int?,
    @b_2("subscriptionGroups")
    val subscriptionGroups: List<SubscriptionModel>?,
    @b_2("isSubscribed")
    val isSubscribed: Boolean?,
    @b_2("tags")
    val tags: List<String> = listOf(),
    @b_2("seasons")
    val seasons: List<Season>?,
    // The title's language versions; the details screen shows the first one's language.
    @b_2("varientsList")
    val varientsList: List<VarientObject>? = null,
) {
    /**
     * The cache lives in the class body, so equals, hashCode and copy ignore it. A copy starts
     * with an empty cache.
     */
    private var _coverHDImage: String? = null
    val coverHDImage: String?
        get() {
            // Null is the "not cached" marker. With no matching image, the search runs again on
            // every read.
            if (_coverHDImage == null) {
                _coverHDImage = images.firstOrNull {
                    it.type == "cover-hd"
                }?.url
            }
            return _coverHDImage
        }

    private var _coverImage: String? = null
    val coverImage: String?
        get() {
            if (_coverImage == null) {
                _coverImage = images.firstOrNull {
                    // Matches only the exact type "COVER": uppercasing with Locale.ROOT does not
                    // depend on the device locale.
                    it.type == "cover".uppercase(Locale.ROOT)
                }?.url
            }
            return _coverImage
        }
}
