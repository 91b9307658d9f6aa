package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so check data and statusCode before use.
 */
data class GetHomeContentResponse(
    @field:JsonField("statusCode") val statusCode: Int?,
    @field:JsonField("message") val message: String?,
    @field:JsonField("itemCount") val itemCount: Int?,
    @field:JsonField("data") val data: List<Datum>?


)
