/*
 * Describes one media item with URL, language, tags, MetaObject and string timestamps; properties
 * are unannotated.
 */
package z2c.begin.network.models

data class MediasObject(
    val _id: String,
    val type: String,
    val url: String,
    val language: String,
    val tags: List<String>,
    val meta: MetaObject,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
)
