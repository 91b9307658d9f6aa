package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as SerialName

/**
 * Every field has a default, so a missing key yields an empty value, false, or -1 for
 * viewingLimits and version.
 */
data class ProfileNew(
    @SerialName("accessRestrictions") val accessRestrictions: AccessRestrictions = AccessRestrictions(),
    @SerialName("_id") val id: String = "",
    @SerialName("name") var name: String = "",
    @SerialName("avatar") var avatar: String = "",
    @SerialName("isDefualtProfile") val isDefualtProfile: Boolean = false,
    @SerialName("contentFilters") val contentFilters: List<String> = emptyList(),
    @SerialName("viewingLimits") val viewingLimits: Int = -1,
    @SerialName("__v") val version: Int = -1
)
