package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * regionName can be left out when constructing, but regionID must always be passed, even as null.
 */
data class Region(
    @b_2("regionName")
    val regionName: String = "",

    @b_2("regionID")
    val regionID: String?
)
