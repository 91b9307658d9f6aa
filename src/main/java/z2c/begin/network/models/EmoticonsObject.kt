/*
 * Groups an avatar list with a type string; both are optional and default to null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class EmoticonsObject(
    @SerializedName("avatars") val avatars: List<AvatarModel>? = null,
    @SerializedName("type") val type: String? = null
)
