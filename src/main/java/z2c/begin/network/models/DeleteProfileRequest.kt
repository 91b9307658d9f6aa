package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both IDs are required, and nothing here rejects empty strings.
 */
data class DeleteProfileRequest(
    @b_2("accountID") val accountID: String,
    @b_2("profileID") val profileID: String
)
