/*
 * Gson reads one avatar entry into properties whose names differ from their JSON keys. avatarLink
 * is derived lazily from the url value by rewriting its host prefix.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AvatarModel(
    @SerializedName("type") val avatarID: String? = null,
    @SerializedName("url") val avatarStatus: String? = null,
    @SerializedName("language") val avatarCategory: String? = null,
    @SerializedName("tags") var avatarLinkOriginal: List<String>? = null,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    private var _avatarLink: String? = null
    val avatarLink: String?
        get() {
            if (_avatarLink == null)
                // Replaces the bucket prefix with the static host. A url without that prefix comes
                // back unchanged, and a null url gives null, which is recomputed on each read.
                _avatarLink = avatarStatus?.replace(
                    "https://s3.ap-southeast-1.amazonaws.com/example-assets/",
                    "https://static.assets.example/"
                )
            return _avatarLink
        }
}
