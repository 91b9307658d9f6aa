/*
 * Gson-mapped request body for a password reset, carrying the email, the OTP and the new password
 * entered twice.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String,

    @SerializedName("newPassword")
    val newPassword: String,

    @SerializedName("confirmPassword")
    val confirmPassword: String,

    @SerializedName("otp")
    val otp: String
)
