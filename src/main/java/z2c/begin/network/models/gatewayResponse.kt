package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so callers must handle a missing expiry or checkout_url.
 */
data class gatewayResponse(
    @b_2("expiry") val expiry: String?,
    @b_2("checkout_url") val checkout_url: String?
)
