/*
 * Pairs an account ID with CustomerAttributes; both are required, keyed accountID and attributes.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddCustomerRequestModel(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("attributes")
    val attributes: CustomerAttributes,
)
