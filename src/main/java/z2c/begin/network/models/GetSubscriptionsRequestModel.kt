/*
 * Carries the account ID plus the select and filter string maps for a subscriptions request, both
 * empty by default.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class GetSubscriptionsRequestModel(
    @SerializedName("accountID")
    var accountID: String,
    @SerializedName("select")
    val select: Map<String, String> = HashMap(),
    @SerializedName("filter")
    val filter: Map<String, String> = HashMap()
)
