/*
 * Gson request body for adding a subscription; Kotlin "ID" names map to "Id" JSON keys, and
 * paymentMode nests an AllowedPaymentModes object.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddSubscriptionRequestModel(
    @SerializedName("contentId") val contentID: String,
    @SerializedName("subscriptionGroupId") val subscriptionGroupID: String,
    @SerializedName("subscriptionId") val subscriptionID: String,
    @SerializedName("paymentMode") val paymentMode: AllowedPaymentModes
)
