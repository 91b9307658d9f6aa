/*
 * Models the genres response as a status code, message, item count and genre list, all nullable.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetGenresResponse(
    @field:SerializedName("statusCode") val statusCode: Int?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("itemCount") val itemCount: Int?,
    @field:SerializedName("data") val data: List<Genre>?


)
