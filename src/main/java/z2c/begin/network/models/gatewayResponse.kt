/*
 * Holds nullable expiry and checkout_url strings read from matching JSON keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class gatewayResponse(
    @SerializedName("expiry") val expiry: String?,
    @SerializedName("checkout_url") val checkout_url: String?
)
