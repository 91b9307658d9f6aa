/*
 * Movie response; message may be null, but data is typed non-null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetMovieResponse(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("data") val data: MovieData
)
