package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * price, originalPrice and trial are non-null; the other fields may be null.
 */
data class SubscriptionPricing (

    @b_2("discount")
    val discount: Int?,

    @b_2("title")
    val title: String?,

    @b_2("type")
    val type: String?,

    @b_2("price")
    val price: Long,

    @b_2("originalPrice")
    val originalPrice: Long,

    @b_2("trial")
    val trial: Int,

    @b_2("billing")
    val billing: String?
)
