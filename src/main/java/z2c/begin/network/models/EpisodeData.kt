package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key for mediaID is lowercase "mediaid". Without a value, episodeID defaults to "-1" and
 * subscriptions to an empty list. episodeRuntime is the only non-null property without a default,
 * so it is always required.
 */
data class EpisodeData(
    @JsonKey("id")
    val id: String?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("titleImage")
    val titleImage: Any?,
    @JsonKey("overview")
    val overview: String?,
    @JsonKey("totalEpisodes")
    val totalEpisodes: String?,
    @JsonKey("isSubscribed")
    val isSubscribed: Boolean?,
    @JsonKey("episodes")
    val episodes: List<Episode>?,
    @JsonKey("mediaid")
    val mediaID: String?,
    @JsonKey("episodeStreamLink")
    val episodeStreamLink: String?,
    @JsonKey("episodeCreatedAt")
    val episodeCreatedAt: Int?,
    @JsonKey("episodeExternalLinks")
    val episodeExternalLinks: EpisodeExternalLinks?,
    @JsonKey("contentURL")
    val contentURL: String?,
    @JsonKey("seasonID")
    val seasonID: String?,
    @JsonKey("episodeID")
    val episodeID: String = "-1",
    @JsonKey("subscriptions")
    val subscriptions: List<Subscription> = emptyList(),
    @JsonKey("episodeOverview")
    val episodeOverview: String?,
    @JsonKey("episodeRuntime")
    val episodeRuntime: Int,
    @JsonKey("episodeTag")
    val episodeTag: String?,
)
