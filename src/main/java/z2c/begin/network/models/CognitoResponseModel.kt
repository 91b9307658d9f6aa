package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The data class toString prints every property, including authToken and refreshToken, so logging
 * an instance exposes both tokens.
 */
data class CognitoResponseModel(
        @JsonName("username")
        val username: String,
        @JsonName("authToken")
        val authToken: String,
        @JsonName("refreshToken")
        val refreshToken: String,
        @JsonName("emailVerified")
        val emailVerified: Boolean,
        @JsonName("phoneVerified")
        val phoneVerified: Boolean,
        @JsonName("userSub")
        val userSub: String
)
