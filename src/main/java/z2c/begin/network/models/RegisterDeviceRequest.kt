/*
 * Carries a device's ID, type and appsFlyerId, which Gson writes under the matching JSON keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("appsFlyerId")
    val appsFlyerId: String
)
