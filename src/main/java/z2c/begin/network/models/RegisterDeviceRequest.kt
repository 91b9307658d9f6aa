package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are required non-null strings with no default values.
 */
data class RegisterDeviceRequest(
    @b_2("deviceId")
    val deviceId: String,
    @b_2("type")
    val type: String,
    @b_2("appsFlyerId")
    val appsFlyerId: String
)
