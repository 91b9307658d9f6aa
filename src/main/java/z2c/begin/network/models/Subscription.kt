package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is non-nullable and has a default, so a no-argument instance holds empty strings,
 * empty lists and false.
 */
data class Subscription(
    @JsonName("subscriptionDesc") val subscriptionDesc :String = "",
    @JsonName("subscriptionPricing") val subscriptionPricing : List<SubscriptionPricing> = emptyList(),
    @JsonName("subscriptionTitle") val subscriptionTitle : String = "",
    @JsonName("subscriptionIcon") val subscriptionIcon : String = "",
    @JsonName("subscriptionTags") val subscriptionTags : String = "",
    @JsonName("subscriptionID") val subscriptionID : String = "",
    @JsonName("isSubscribed") val isSubscribed : Boolean = false,
    @JsonName("subscriptionThumbnails") val subscriptionThumbnails : List<String>  = emptyList(),
    @JsonName("subscriptionPaymentMethods") val subscriptionPaymentMethods : List<String>  = emptyList()
)
