/*
 * Pairs a device UDID and its DeviceAttributes with an account ID; all three are non-null and have
 * no default values.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddCustomerDeviceRequestModel(
    @SerializedName("accountID")
    val accountID: String,
    @SerializedName("deviceUDID")
    val deviceUDID: String,
    @SerializedName("attributes")
    val attributes: DeviceAttributes,
)
