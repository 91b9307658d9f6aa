package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps only accessRestrictions from the payload.
 */
data class UserDetails(
    @JsonField("accessRestrictions") val accessRestrictions: AccessRestrictionsModel,
)
