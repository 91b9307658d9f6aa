package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to null, so callers must treat a missing list separately from an empty one.
 */
data class GetSubscriptionsResponseModel(
    @b_2("data")
    val data: List<SubscriptionModel>? = null
)
