/*
 * Groups external links, mapping the snake_case JSON key other_databases onto otherDatabases.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class EpisodeExternalLinks(
    @SerializedName("other_databases")
    val otherDatabases: OtherDatabases?,
    @SerializedName("social")
    val social: Social?
)
