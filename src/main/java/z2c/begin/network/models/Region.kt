/*
 * Holds a region name and a region ID that may be null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("regionName")
    val regionName: String = "",

    @SerializedName("regionID")
    val regionID: String?
)
