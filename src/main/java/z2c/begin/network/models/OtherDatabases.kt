package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both identifiers are nullable, and either may be absent independently.
 */
data class OtherDatabases(
    @b_2("wikidata")
    val wikidata: String?,
    @b_2("imdb")
    val imdb: String?
)
