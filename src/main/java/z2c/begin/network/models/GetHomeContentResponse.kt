/*
 * Models the home content response: nullable status code, message, item count and a list of Datum
 * entries.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetHomeContentResponse(
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("itemCount") val itemCount: Int?,
    @field:SerializedName("data") val data: List<Datum>?


)
