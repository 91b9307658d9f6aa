package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike message, data is non-null, so it cannot hold an absent value.
 */
data class GetMovieResponse(
    @field:JsonField("message") val message: String?,
    @field:JsonField("data") val data: MovieData
)
