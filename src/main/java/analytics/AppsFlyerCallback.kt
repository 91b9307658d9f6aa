/*
 * Receives AppsFlyer request results and chooses how to use payload by kind. On a successful
 * launch (kind 0), it reads the AppsFlyer UID and passes it, made null-safe, to payload as a
 * function. For every other kind, payload is cast to String and only logged.
 */
package analytics

import android.util.Log
import app.player.util.PlayerUtils
import z2c.begin.application.BeginApplication
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * kind 0: launch callback, payload receives the AppsFlyer id.
 * Any other kind: event callback, payload is the event name.
 */
class AppsFlyerCallback(
   val kind: Int,
   val payload : Any,
) : AppsFlyerRequestListener {

    /**
     * A payload whose type does not match its kind throws ClassCastException here or in onError,
     * on whatever thread AppsFlyer reports on.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {
                Log.d("AppsFlyer_SDK", "Launch sent successfully")
                val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(BeginApplication.appContext())
                (payload as (Any?) -> Any).invoke(PlayerUtils.nullSafeString(appsFlyerId))
            }
            else -> Log.d("trackAppsFlyerEvents", "Event sent successfully: ${payload as String}")
        }
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        when (kind) {
            0 -> Log.d("AppsFlyer_SDK", "Launch failed to be sent:\n" +
                    "Error code: $errorCode\n" +
                    "Error description: $errorDesc")
            else -> Log.d("trackAppsFlyerEvents", "Event failed to be sent: ${payload as String}\n" +
                    " Error code: $errorCode\n" +
                    " Error description: $errorDesc")
        }
    }
}
