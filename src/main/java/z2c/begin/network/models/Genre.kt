package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both id and name are non-null strings.
 */
data class Genre(
    @JsonField("genreID") val genreID: String,
    @JsonField("genreName") val genreName: String
)
