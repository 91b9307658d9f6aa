package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The profile goes out under the "attributes" key, and profileID is sent beside it as well as
 * possibly inside it.
 */
data class UpdateProfileRequest(
    @JsonField("accountID")
    val accountID: String,
    @JsonField("attributes")
    val userProfile: UpdateProfileModel,
    @JsonField("profileID")
    val profileID: String
)
