/*
 * Receives AppsFlyer deep-link results and logs the status. On FOUND it publishes the link value
 * and its deep_link_sub1 string as a pair to DeepLinkStore.deepLinkData, assigned on the main
 * thread. NOT_FOUND and error results are only logged.
 */
package app.main

import android.util.Log
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status
import app.state.DeepLinkStore
import kotlin.jvm.internal.Ref
import z2c.begin.main.MainActivity

/** Listens to AppsFlyer deep-link results and hands the link values to the UI thread. */
class DeepLinkHandler(private val activity: MainActivity) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            Status.NOT_FOUND -> Log.d("AppsFlyer_Deeplink", "Deep link not found")
            Status.FOUND -> {
                Log.d("AppsFlyer_Deeplink", "Deep link found")
                val deepLinkObj: DeepLink = deepLinkResult.deepLink
                try {
                    Log.d("AppsFlyer_Deeplink", "The DeepLink data is: $deepLinkObj")
                    // The value sits in a Ref holder so the runOnUiThread lambda below can read
                    // it.
                    val deepLinkValue = Ref.ObjectRef<String?>()
                    deepLinkValue.element = deepLinkObj.deepLinkValue
                    val jsonArray = deepLinkObj.getStringValue("deep_link_sub1")
                    // A null value or sub1 becomes an empty string, so the pair never holds null.
                    activity.runOnUiThread { DeepLinkStore.deepLinkData.value = Pair(deepLinkValue.element ?: "", jsonArray ?: "") }

                    Log.d("AppsFlyer_Deeplink", "is a deferred deep link = " + deepLinkObj.isDeferred)
                } catch (e: Exception) {
                    // If reading the link throws before the post, nothing is published and only
                    // the exception is logged.
                    Log.d("AppsFlyer_Deeplink", "DeepLink exception -> $e")
                }
            }

            else -> Log.d("AppsFlyer_Deeplink", "There was an error getting Deep Link data: ${deepLinkResult.error}")
        }
    }
}
