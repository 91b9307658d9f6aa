/*
 * Wraps the subscription list found under the response's data key.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetSubscriptionsResponseModel(
    @SerializedName("data")
    val data: List<SubscriptionModel>? = null
)
