/*
 * Profile update body: account and profile IDs, plus an UpdateProfileModel serialized under the
 * attributes key.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("attributes")
    val userProfile: UpdateProfileModel,
    @SerializedName("profileID")
    val profileID: String
)
