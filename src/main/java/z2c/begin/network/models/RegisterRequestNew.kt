/*
 * Registration body for Gson, sending email, password and password confirmation under matching
 * keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RegisterRequestNew(
        @SerializedName("email")
    val email: String,
        @SerializedName("password")
    val password: String,
        @SerializedName("confirmPassword")val confirmPassword: String
)
