package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields are nullable; check data before iterating the genres.
 */
data class GetGenresResponse(
    @field:JsonField("statusCode") val statusCode: Int?,
    @field:JsonField("message") val message: String?,
    @field:JsonField("itemCount") val itemCount: Int?,
    @field:JsonField("data") val data: List<Genre>?


)
