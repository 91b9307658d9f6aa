// Stand-in for the AppsFlyer SDK entry point (not served): keeps the dev key, customer id and an install uid stored per install, and logs events; sends nothing.
package com.appsflyer

import android.content.Context
import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import java.util.UUID

class AppsFlyerLib private constructor() {
    var devKey: String? = null
        private set
    var customerUserId: String? = null
        private set
    var deepLinkListener: DeepLinkListener? = null
        private set

    fun init(devKey: String, conversionListener: Any?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        Log.d(TAG, "init in ${context.packageName}")
        return this
    }

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    fun start(context: Context, devKey: String, listener: AppsFlyerRequestListener) {
        this.devKey = devKey
        Log.d(TAG, "launch of install ${getAppsFlyerUID(context)}")
        listener.onSuccess()
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>, listener: AppsFlyerRequestListener?) {
        Log.d(TAG, "event $eventName of install ${getAppsFlyerUID(context)} customer $customerUserId: $eventValues")
        listener?.onSuccess()
    }

    fun setCustomerUserId(id: String) {
        customerUserId = id
    }

    /** Made on first use and kept in the app's preferences, so it lasts as long as the install. */
    @Synchronized
    fun getAppsFlyerUID(context: Context): String {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null)
            ?: "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE}"
                .also { prefs.edit().putString("uid", it).apply() }
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
