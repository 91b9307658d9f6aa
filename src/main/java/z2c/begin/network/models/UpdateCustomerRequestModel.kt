package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Request body pairing an account ID with a free-form string map, sent under the "attributes" key.
 */
data class UpdateCustomerRequestModel(
    @JsonField("accountID")
    val accountID: String,
    @JsonField("attributes")
    val attributes: MutableMap<String, String>
)
