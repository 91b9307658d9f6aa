package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so readers must handle any list or carousel being absent.
 */
data class Datum(
    @b_2("carousel") val carousel: String?,
    @b_2("priority") val priority: Int?,
    @b_2("series") val series: List<Series>?,
    @b_2("movies") val movies: List<Movie>?,
    @b_2("data") val continueWatchingData: List<ContinueWatchingData>?
)
