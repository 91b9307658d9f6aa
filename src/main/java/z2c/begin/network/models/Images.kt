/*
 * Maps one image record with URL, type, language, tags, a nested meta object and timestamps, all
 * nullable.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay raw strings, since nothing here parses them as dates.
 */
data class Images(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("meta")
    val meta: MetaObject?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("__v")
    val __v : Int?
)
