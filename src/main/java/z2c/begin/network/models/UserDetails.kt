/*
 * User details that hold only the account's access restrictions, read from accessRestrictions.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("accessRestrictions") val accessRestrictions: AccessRestrictionsModel,
)
