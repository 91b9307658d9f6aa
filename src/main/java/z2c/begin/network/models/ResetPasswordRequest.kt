package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * newPassword and confirmPassword are separate fields, and nothing here checks that they match.
 */
data class ResetPasswordRequest(
    @b_2("email")
    val email: String,

    @b_2("newPassword")
    val newPassword: String,

    @b_2("confirmPassword")
    val confirmPassword: String,

    @b_2("otp")
    val otp: String
)
