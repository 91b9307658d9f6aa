/*
 * Profile-creation payload whose Kotlin names differ from its acctProfile JSON keys. Every field
 * defaults to null, and only profileName is mutable.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class CreateProfileModel(
    @SerializedName("acctProfileName") var profileName: String? = null,
    @SerializedName("acctProfileAvatar") val acctProfileAvatarOriginal: String? = null,
    @SerializedName("acctProfileForKids") val forKids: Boolean? = null,
    @SerializedName("acctProfileStatus") val status: String? = null
)
