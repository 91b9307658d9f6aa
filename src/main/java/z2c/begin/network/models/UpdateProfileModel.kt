package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Uses the same acctProfile* keys as UserProfile except acctProfileType; every field defaults to
 * null, so any subset can be set.
 */
data class UpdateProfileModel(
    @JsonField("acctProfileName")
    var profileName: String? = null,
    @JsonField("acctProfileID")
    var profileID: String? = null,
    @JsonField("acctProfileAvatar")
    val acctProfileAvatarOriginal: String? = null,
    @JsonField("acctProfileForKids")
    val forKids: Boolean? = null,
    @JsonField("acctProfileStatus")
    val status: String? = null,
)
