/*
 * Holds a JSON payload that pairs a titled item and its Episode list with fields describing a
 * single episode, such as stream link, runtime and tag. Each key is bound via @SerializedName, and
 * the lowercase key mediaid is mapped onto mediaID.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * When Gson builds this class without a no-argument constructor it skips Kotlin defaults, so a
 * missing episodeID or subscriptions key yields null instead of "-1" or an empty list, and a
 * missing episodeRuntime yields 0.
 */
data class EpisodeData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("titleImage")
    val titleImage: Any?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("totalEpisodes")
    val totalEpisodes: String?,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean?,
    @SerializedName("episodes")
    val episodes: List<Episode>?,
    @SerializedName("mediaid")
    val mediaID: String?,
    @SerializedName("episodeStreamLink")
    val episodeStreamLink: String?,
    @SerializedName("episodeCreatedAt")
    val episodeCreatedAt: Int?,
    @SerializedName("episodeExternalLinks")
    val episodeExternalLinks: EpisodeExternalLinks?,
    @SerializedName("contentURL")
    val contentURL: String?,
    @SerializedName("seasonID")
    val seasonID: String?,
    @SerializedName("episodeID")
    val episodeID: String = "-1",
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription> = emptyList(),
    @SerializedName("episodeOverview")
    val episodeOverview: String?,
    @SerializedName("episodeRuntime")
    val episodeRuntime: Int,
    @SerializedName("episodeTag")
    val episodeTag: String?,
)
