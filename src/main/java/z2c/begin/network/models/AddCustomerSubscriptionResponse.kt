package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * success and message are nullable but have no defaults; only gatewayResponse defaults to null.
 */
data class AddCustomerSubscriptionResponse(
    @JsonName("success") val success: Boolean?,
    @JsonName("message") val message: String?,
    @JsonName("gatewayResponse") val gatewayResponse: gatewayResponse? = null,
)
