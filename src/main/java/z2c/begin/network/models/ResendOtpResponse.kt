/*
 * Gson-deserialized reply to an OTP resend, carrying the OTP record, both tokens and a force-reset
 * flag.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only the record fields are nullable; Gson fills fields reflectively, so a missing token key can
 * still leave them null despite non-null types.
 */
data class ResendOtpResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("otpCode")
    val otpCode: Int?,
    @SerializedName("otpExpiry")
    val otpExpiry: String?,
    @SerializedName("otpVerified")
    val otpVerified: Boolean?,
    @SerializedName("previousOtpId")
    val previousOtpId: String?,
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("__v")
    val __v: String?,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("isForceReset")
    val isForceReset: Boolean
)
