/*
 * Holds one episode as Gson reads it from JSON, each property bound by @SerializedName to the key
 * of the same name.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key absent from the JSON arrives as null; subscriptionGroups is
 * Any?, so Gson fills it with generic maps or lists.
 */
data class Episode(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("tagLine")
    val tagLine: String?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("additionalMetaData")
    val additionalMetaData: AdditionMetaObject?,
    @SerializedName("isLive")
    val isLive: Boolean?,
    @SerializedName("subscriptionGroups")
    val subscriptionGroups: Any?,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean?,
    @SerializedName("images")
    val images: List<Images>?,
    @SerializedName("durationMins")
    val durationMins: Int?
)
