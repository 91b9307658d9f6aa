/*
 * Gson maps an error body's success, message and data keys onto these fields.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Because data is typed Any?, its JSON shape is left untyped here.
 */
data class ApiErrorResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Any?,
)
