/*
 * Wraps one token string that Gson reads from the "token" key.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("token") val token: String
)
