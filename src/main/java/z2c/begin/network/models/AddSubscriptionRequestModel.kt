package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tags end in "Id" while the properties end in "ID"; paymentMode holds a whole AllowedPaymentModes
 * record.
 */
data class AddSubscriptionRequestModel(
    @b_2("contentId") val contentID: String,
    @b_2("subscriptionGroupId") val subscriptionGroupID: String,
    @b_2("subscriptionId") val subscriptionID: String,
    @b_2("paymentMode") val paymentMode: AllowedPaymentModes
)
