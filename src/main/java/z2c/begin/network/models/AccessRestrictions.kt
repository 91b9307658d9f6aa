package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so this can be built with no arguments; regions is untyped and may be
 * null.
 */
data class AccessRestrictions(
    @JsonName("ageGroups")
    val ageGroups: List<AgeGroup> = listOf(),
    @JsonName("regions")
    val regions: Any? = null,
    @JsonName("userGroups")
    val userGroups: List<String> = listOf()
)
