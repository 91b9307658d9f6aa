/*
 * Describes one subscription offer for Gson to read from JSON, with each property bound to the key
 * of the same name.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and a key absent
 * from the JSON keeps its empty string, empty list or false.
 */
data class Subscription(
    @SerializedName("subscriptionDesc") val subscriptionDesc :String = "",
    @SerializedName("subscriptionPricing") val subscriptionPricing : List<SubscriptionPricing> = emptyList(),
    @SerializedName("subscriptionTitle") val subscriptionTitle : String = "",
    @SerializedName("subscriptionIcon") val subscriptionIcon : String = "",
    @SerializedName("subscriptionTags") val subscriptionTags : String = "",
    @SerializedName("subscriptionID") val subscriptionID : String = "",
    @SerializedName("isSubscribed") val isSubscribed : Boolean = false,
    @SerializedName("subscriptionThumbnails") val subscriptionThumbnails : List<String>  = emptyList(),
    @SerializedName("subscriptionPaymentMethods") val subscriptionPaymentMethods : List<String>  = emptyList()
)
