package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Carries the new password twice; nothing in this class checks that the two match.
 */
data class ChangePasswordRequest(
        @JsonName("currentPassword")
        val currentPassword: String,
        @JsonName("newPassword")
        val newPassword: String,
        @JsonName("confirmPassword")
        val confirmPassword: String
)
