/*
 * Profile attributes for an update, serialized under acctProfile-prefixed keys; every field is
 * nullable and defaults to null, and default Gson output leaves null fields out.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileModel(
    @SerializedName("acctProfileName")
    var profileName: String? = null,
    @SerializedName("acctProfileID")
    var profileID: String? = null,
    @SerializedName("acctProfileAvatar")
    val acctProfileAvatarOriginal: String? = null,
    @SerializedName("acctProfileForKids")
    val forKids: Boolean? = null,
    @SerializedName("acctProfileStatus")
    val status: String? = null,
)
