/*
 * Titled age band; every property is defaulted, so unsupplied min and max stay -1.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AgeGroup(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("min")
    val min: Int = -1,
    @SerializedName("max")
    val max: Int = -1,
    @SerializedName("_id")
    val id: String = ""
)
