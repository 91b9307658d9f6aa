package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three fields are required; none has a default or accepts null.
 */
data class AddCustomerDeviceRequestModel(
    @JsonName("accountID")
    val accountID: String,
    @JsonName("deviceUDID")
    val deviceUDID: String,
    @JsonName("attributes")
    val attributes: DeviceAttributes,
)
