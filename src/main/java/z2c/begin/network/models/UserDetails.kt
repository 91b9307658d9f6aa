package z2c.begin.network.models

import v5.JsonField

/**
 * Maps only accessRestrictions from the payload.
 */
data class UserDetails(
    @JsonField("accessRestrictions") val accessRestrictions: AccessRestrictionsModel,
)
