package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both link groups are nullable; "other_databases" is snake_case, unlike the camelCase keys
 * elsewhere.
 */
data class EpisodeExternalLinks(
    @JsonKey("other_databases")
    val otherDatabases: OtherDatabases?,
    @JsonKey("social")
    val social: Social?
)
