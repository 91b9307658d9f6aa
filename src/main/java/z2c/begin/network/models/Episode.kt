package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is nullable, so an instance can be built with any key absent; callers must handle
 * null for each field.
 */
data class Episode(
    @JsonKey("id")
    val id: String?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("overview")
    val overview: String?,
    @JsonKey("tags")
    val tags: List<String>?,
    @JsonKey("tagLine")
    val tagLine: String?,
    @JsonKey("releaseDate")
    val releaseDate: String?,
    @JsonKey("additionalMetaData")
    val additionalMetaData: AdditionMetaObject?,
    @JsonKey("isLive")
    val isLive: Boolean?,
    @JsonKey("subscriptionGroups")
    val subscriptionGroups: Any?,
    @JsonKey("isSubscribed")
    val isSubscribed: Boolean?,
    @JsonKey("images")
    val images: List<Images>?,
    @JsonKey("durationMins")
    val durationMins: Int?
)
