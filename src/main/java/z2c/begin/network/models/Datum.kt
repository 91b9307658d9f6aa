/*
 * Holds one carousel entry from JSON; every field is nullable, so any key may be missing.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" fills continueWatchingData.
 */
data class Datum(
    @SerializedName("carousel") val carousel: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("series") val series: List<Series>?,
    @SerializedName("movies") val movies: List<Movie>?,
    @SerializedName("data") val continueWatchingData: List<ContinueWatchingData>?
)
