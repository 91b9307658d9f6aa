/*
 * Reads a result whose success and message may be null; gatewayResponse is null when the
 * constructor gets no value for it.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddCustomerSubscriptionResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("gatewayResponse") val gatewayResponse: gatewayResponse? = null,
)
