/*
 * Holds one title's details as parsed by Gson, with each property bound to the JSON key named in
 * its @SerializedName. Two read-only properties pick cover image URLs out of images by type string
 * and cache the first match in a private field.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class MovieData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("tagLine")
    val tagLine: String?,
    @SerializedName("additionalMetaData")
    val additionalMetaData: AdditionMetaObject,
    @SerializedName("isLive")
    val isLive: Boolean?,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("images")
    val images: List<Images> = listOf(),
    @SerializedName("durationMins")
    val durationMins: Int,
    @SerializedName("movieUpdatedAt")
    val movieUpdatedAt: Int?,
    @SerializedName("subscriptionGroups")
    val subscriptionGroups: List<SubscriptionModel>?,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean?,
    @SerializedName("tags")
    val tags: List<String> = listOf(),
    @SerializedName("seasons")
    val seasons: List<Season>?,
    // The title's language versions; the details screen shows the first one's language.
    @SerializedName("varientsList")
    val varientsList: List<VarientObject>? = null,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. Null means either not
     * looked up yet or not found, so a title with no cover is rescanned on every read.
     */
    private var _coverHDImage: String? = null
    val coverHDImage: String?
        get() {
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
                    // This compares against "COVER" whatever the device locale, so a lowercase
                    // "cover" type does not match, unlike the exact "cover-hd" check above.
                    it.type == "cover".uppercase(Locale.ROOT)
                }?.url
            }
            return _coverImage
        }
}
