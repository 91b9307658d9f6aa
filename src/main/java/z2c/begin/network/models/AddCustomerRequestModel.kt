package z2c.begin.network.models

import v5.JsonName

/**
 * Same as the device request without deviceUDID; both fields are required.
 */
data class AddCustomerRequestModel(
    @JsonName("accountID")
    val accountID: String,
    @JsonName("attributes")
    val attributes: CustomerAttributes,
)
