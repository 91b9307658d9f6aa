/*
 * Carries a profile avatar, name and default-profile flag; none has a default value, so each must
 * be supplied.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddProfileRequestNew(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isDefualtProfile")
    val isDefualtProfile: Boolean,
)
