package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Same as the device request without deviceUDID; both fields are required.
 */
data class AddCustomerRequestModel(
    @JsonName("accountID")
    val accountID: String,
    @JsonName("attributes")
    val attributes: CustomerAttributes,
)
