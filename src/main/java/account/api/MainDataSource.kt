package account.api

import android.provider.Settings
import android.util.Log
import app.network.ApiService
import z2c.begin.application.BeginApplication
import z2c.begin.network.models.RegisterDeviceRequest

/**
 * MainActivity's calls: device registration with the AppsFlyer uid, and the push topic
 * subscription after a login. Failures are logged; registerDevice also reports whether it worked.
 */
class MainDataSource(private val apiService: ApiService) {

    /**
     * POST auth/register-device; true when the server took it. The caller (UpdateDialogLambda)
     * then keeps PREF_DEVICE_REGISTERED, so this succeeds once per install.
     */
    suspend fun registerDevice(uid: String): Boolean {
        try {
            val deviceId = Settings.Secure.getString(
                BeginApplication.appContext().contentResolver, Settings.Secure.ANDROID_ID
            ) ?: "UNRECOGNIZABLE_DEVICE_ID"
            val response = apiService.registerDevice(RegisterDeviceRequest(deviceId, "android", uid))
            Log.d(javaClass.simpleName, "registerDevice: success=${response.isSuccessful}")
            return response.isSuccessful
        } catch (e: Exception) {
            Log.d(javaClass.simpleName, "registerDevice: exception $e")
            return false
        }
    }

    /**
     * The topic name is not in the code, so the subscription is only logged.
     */
    suspend fun subscribeToPushTopic() {
        Log.d(javaClass.simpleName, "subscribeToPushTopic: no topic known, skipped")
    }
}
