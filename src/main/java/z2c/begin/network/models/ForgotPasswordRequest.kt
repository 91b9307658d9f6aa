/*
 * Gson request body that carries one required email field.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
