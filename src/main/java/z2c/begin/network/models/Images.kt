package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with no default, so constructing one means passing all nine values, null
 * included.
 */
data class Images(
    @b_2("id")
    val id: String?,
    @b_2("type")
    val type: String?,
    @b_2("url")
    val url: String?,
    @b_2("language")
    val language: String?,
    @b_2("tags")
    val tags: List<String>?,
    @b_2("meta")
    val meta: MetaObject?,
    @b_2("createdAt")
    val createdAt: String?,
    @b_2("updatedAt")
    val updatedAt: String?,
    @b_2("__v")
    val __v : Int?
)
