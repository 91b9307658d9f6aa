package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so EmoticonsObject() with no arguments is valid.
 */
data class EmoticonsObject(
    @b_2("avatars") val avatars: List<AvatarModel>? = null,
    @b_2("type") val type: String? = null
)
