/*
 * Pairs an account ID with a CreateProfileModel, which goes under the JSON key attributes rather
 * than userProfile.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddProfileRequest(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("attributes")
    val userProfile: CreateProfileModel,
)
