/*
 * Holds Gson-mapped access limits; regions is typed Any?, so its JSON shape is unchecked, while
 * both lists default to empty.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AccessRestrictions(
    @SerializedName("ageGroups")
    val ageGroups: List<AgeGroup> = listOf(),
    @SerializedName("regions")
    val regions: Any? = null,
    @SerializedName("userGroups")
    val userGroups: List<String> = listOf()
)
