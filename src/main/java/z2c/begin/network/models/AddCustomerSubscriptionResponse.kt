package z2c.begin.network.models

import v5.JsonName

/**
 * success and message are nullable but have no defaults; only gatewayResponse defaults to null.
 */
data class AddCustomerSubscriptionResponse(
    @JsonName("success") val success: Boolean?,
    @JsonName("message") val message: String?,
    @JsonName("gatewayResponse") val gatewayResponse: gatewayResponse? = null,
)
