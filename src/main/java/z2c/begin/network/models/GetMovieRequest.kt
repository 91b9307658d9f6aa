/*
 * Request body for a movie query; callers must pass movieID and accountID, while select, filter,
 * term and id default to empty or null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetMovieRequest(
    @field:SerializedName("movieID") val movieID: String?,
    @field:SerializedName("accountID") val accountID: String?,
    @field:SerializedName("select") val select: List<String> = listOf(),
    @field:SerializedName("filter") val filter: Filter? = null,
    @field:SerializedName("term") val term: String? = null,
    @field:SerializedName("id") val id: String? = null,
)
