/*
 * Account profile read from acctProfile-prefixed keys, with a derived avatar URL whose origin
 * prefix is replaced by the CDN prefix on first read; type defaults to an empty string, not null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("acctProfileName")
    var profileName: String? = null,
    @SerializedName("acctProfileID")
    var profileID: String? = null,
    @SerializedName("acctProfileAvatar")
    var acctProfileAvatarOriginal: String? = null,
    @SerializedName("acctProfileForKids")
    var forKids: Boolean? = null,
    @SerializedName("acctProfileStatus")
    var status: String? = null,
    @SerializedName("acctProfileType")
    val type: String? = "",
) {
    private var _acctProfileAvatar: String? = null

    // Avatar URL with the origin host swapped for the CDN host, computed once and cached.
    val acctProfileAvatar: String?
        get() {
            // A null original leaves the cache null, so the rewrite runs again on each read; once
            // a value is cached, later changes to acctProfileAvatarOriginal are not seen.
            if (_acctProfileAvatar == null) {
                // The replace call swaps every occurrence of the origin prefix, and a URL without
                // it is cached unchanged.
                _acctProfileAvatar =
                    acctProfileAvatarOriginal?.replace(
                        "https://origin.example/files/",
                        "https://cdn.example/files/",
                    )
            }
            return _acctProfileAvatar
        }
}
