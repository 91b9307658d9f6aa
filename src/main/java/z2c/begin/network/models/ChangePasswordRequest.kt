/*
 * Gson payload with the current password and the new one given twice; nothing here checks that
 * they match.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
        @SerializedName("currentPassword")
        val currentPassword: String,
        @SerializedName("newPassword")
        val newPassword: String,
        @SerializedName("confirmPassword")
        val confirmPassword: String
)
