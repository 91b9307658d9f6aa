package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, and profileName is a var so it can be changed after construction.
 */
data class CreateProfileModel(
    @b_2("acctProfileName") var profileName: String? = null,
    @b_2("acctProfileAvatar") val acctProfileAvatarOriginal: String? = null,
    @b_2("acctProfileForKids") val forKids: Boolean? = null,
    @b_2("acctProfileStatus") val status: String? = null
)
