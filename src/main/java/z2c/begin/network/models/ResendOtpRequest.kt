/*
 * Body for an OTP resend call, carrying the email and OTP id.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("otpId")
    val otpId: String,
)
