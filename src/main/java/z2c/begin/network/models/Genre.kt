package z2c.begin.network.models

import v5.JsonField

/**
 * Both id and name are non-null strings.
 */
data class Genre(
    @JsonField("genreID") val genreID: String,
    @JsonField("genreName") val genreName: String
)
