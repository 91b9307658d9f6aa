/*
 * Gson-mapped external database identifiers for a title; either may be null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class OtherDatabases(
    @SerializedName("wikidata")
    val wikidata: String?,
    @SerializedName("imdb")
    val imdb: String?
)
