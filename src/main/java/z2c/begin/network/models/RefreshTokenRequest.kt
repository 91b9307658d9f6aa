package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Single-field request; refreshToken is non-null and has no default value.
 */
data class RefreshTokenRequest(
    @b_2("refreshToken")
    val refreshToken: String
)
