/*
 * Gson-mapped carousel item with optional id, type, title, overview, images and badges, plus live
 * and subscription flags and a live settings object.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class FeatureContents(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("images") val images: List<Images>?,
    @SerializedName("isLive") val isLive: Boolean,
    @SerializedName("liveSettings") val liveSettings: LiveSettingsObject,
    @SerializedName("badges") val badges: BadgesObject?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean
)
