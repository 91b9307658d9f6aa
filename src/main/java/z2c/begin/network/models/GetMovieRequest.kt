package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * movieID and accountID have no defaults; select defaults to empty, the rest to null.
 */
data class GetMovieRequest(
    @field:JsonField("movieID") val movieID: String?,
    @field:JsonField("accountID") val accountID: String?,
    @field:JsonField("select") val select: List<String> = listOf(),
    @field:JsonField("filter") val filter: Filter? = null,
    @field:JsonField("term") val term: String? = null,
    @field:JsonField("id") val id: String? = null,
)
