/*
 * Carries an email and OTP pair, serialized under those exact JSON keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class VerifyUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String
)
