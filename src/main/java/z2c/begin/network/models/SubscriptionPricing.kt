/*
 * Holds one subscription pricing entry read by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SubscriptionPricing (

    @SerializedName("discount")
    val discount: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("price")
    val price: Long,

    @SerializedName("originalPrice")
    val originalPrice: Long,

    @SerializedName("trial")
    val trial: Int,

    @SerializedName("billing")
    val billing: String?
)
