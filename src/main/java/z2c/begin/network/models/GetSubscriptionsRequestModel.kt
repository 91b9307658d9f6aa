package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2
import java.util.HashMap

/**
 * Each default builds a new HashMap, so instances never share a map. accountID is the only var.
 */
data class GetSubscriptionsRequestModel(
    @b_2("accountID")
    var accountID: String,
    @b_2("select")
    val select: Map<String, String> = HashMap(),
    @b_2("filter")
    val filter: Map<String, String> = HashMap()
)
