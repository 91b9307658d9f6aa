/*
 * Request body that carries an account ID and a mutable string map of customer attributes.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class UpdateCustomerRequestModel(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("attributes")
    val attributes: MutableMap<String, String>
)
