package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * min and max default to -1, and id is tagged "_id" rather than its own name.
 */
data class AgeGroup(
    @b_2("title")
    val title: String = "",
    @b_2("min")
    val min: Int = -1,
    @b_2("max")
    val max: Int = -1,
    @b_2("_id")
    val id: String = ""
)
