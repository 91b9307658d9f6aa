package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only isLive, isSubscribed and liveSettings are non-null; every other field may be absent.
 */
data class FeatureContents(
    @JsonField("id") val id: String?,
    @JsonField("type") val type: String?,
    @JsonField("title") val title: String?,
    @JsonField("overview") val overview: String?,
    @JsonField("images") val images: List<Images>?,
    @JsonField("isLive") val isLive: Boolean,
    @JsonField("liveSettings") val liveSettings: LiveSettingsObject,
    @JsonField("badges") val badges: BadgesObject?,
    @JsonField("isSubscribed") val isSubscribed: Boolean
)
