/*
 * Describes one user profile as Gson reads it, with each property bound to its JSON key by
 * @SerializedName.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON keeps its default, leaving viewingLimits and version at -1.
 */
data class ProfileNew(
    @SerializedName("accessRestrictions") val accessRestrictions: AccessRestrictions = AccessRestrictions(),
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("isDefualtProfile") val isDefualtProfile: Boolean = false,
    @SerializedName("contentFilters") val contentFilters: List<String> = emptyList(),
    @SerializedName("viewingLimits") val viewingLimits: Int = -1,
    @SerializedName("__v") val version: Int = -1
)
