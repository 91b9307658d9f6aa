/*
 * Holds descriptive fields of one piece of content in a single immutable value. Every field has a
 * default (empty string, empty list or zero), so a caller can build it by naming only the fields
 * it knows.
 */
package z2c.begin.network.models

data class AnalyticsBundle(
    val currentContent: String = "",
    val title: String = "",
    val genres: List<String> = emptyList(),
    val cast: List<String> = emptyList(),
    val regions: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val language: String = "",
    val overview: String = "",
    val imagePath: String = "",
    val createdAt: String = "",
    val seasonCount: Int = 0
)
