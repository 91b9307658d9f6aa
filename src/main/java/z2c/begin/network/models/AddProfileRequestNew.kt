package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The annotation string sets the serialized key, so editing "isDefualtProfile" renames the field
 * on the wire.
 */
data class AddProfileRequestNew(
    @JsonName("avatar")
    val avatar: String,
    @JsonName("name")
    val name: String,
    @JsonName("isDefualtProfile")
    val isDefualtProfile: Boolean,
)
