/*
 * Describes a device for Gson: its platform, defaulting to "android", and its FCM token.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class DeviceAttributes(
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("deviceFCMToken") val deviceFCMToken: String
)
