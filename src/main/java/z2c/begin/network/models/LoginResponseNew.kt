/*
 * Holds the access and refresh token strings that Gson maps from matching keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class LoginResponseNew(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
