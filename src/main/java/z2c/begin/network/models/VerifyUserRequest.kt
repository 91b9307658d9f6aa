package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Strings, so callers must always supply email and otp.
 */
data class VerifyUserRequest(
    @b_2("email") val email: String,
    @b_2("otp") val otp: String
)
