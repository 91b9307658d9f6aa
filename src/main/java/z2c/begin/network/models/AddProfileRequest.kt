package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property userProfile is written under the JSON key "attributes", not its own name.
 */
data class AddProfileRequest(
    @JsonName("accountID")
    val accountID: String,
    @JsonName("attributes")
    val userProfile: CreateProfileModel,
)
