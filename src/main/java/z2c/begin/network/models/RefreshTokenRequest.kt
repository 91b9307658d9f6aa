/*
 * Carries a refresh token, which Gson writes under the JSON key refreshToken.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    val refreshToken: String
)
