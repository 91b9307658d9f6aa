/*
 * Gson-mapped genre that pairs a genre ID with its name.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("genreID") val genreID: String,
    @SerializedName("genreName") val genreName: String
)
