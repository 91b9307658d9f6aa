package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deviceFCMToken must be given; platform defaults to "android".
 */
data class DeviceAttributes(
    @b_2("platform") val platform: String = "android",
    @b_2("deviceFCMToken") val deviceFCMToken: String
)
