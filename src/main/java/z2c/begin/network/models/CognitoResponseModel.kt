/*
 * Gson maps each JSON key to the same-named property; two Boolean flags tell whether email and
 * phone are verified, and both tokens stay plain strings.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class CognitoResponseModel(
        @SerializedName("username")
        val username: String,
        @SerializedName("authToken")
        val authToken: String,
        @SerializedName("refreshToken")
        val refreshToken: String,
        @SerializedName("emailVerified")
        val emailVerified: Boolean,
        @SerializedName("phoneVerified")
        val phoneVerified: Boolean,
        @SerializedName("userSub")
        val userSub: String
)
