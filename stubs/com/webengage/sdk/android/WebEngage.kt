// Stand-in for the WebEngage SDK entry point (not served): keeps the config, push token and user, and logs events; sends nothing.
package com.webengage.sdk.android

import android.content.Context
import android.util.Log

class WebEngage private constructor() {
    private val analytics = Analytics()
    private val user = User()

    var registrationId: String? = null
        private set

    fun analytics(): Analytics = analytics

    fun user(): User = user

    /**
     * WebEngage builds and shows the push message from this data, but this stub only logs it.
     */
    fun receive(data: Map<String, String>) {
        Log.d(TAG, "message received: $data")
    }

    fun setRegistrationID(registrationId: String) {
        this.registrationId = registrationId
        Log.d(TAG, "push registration id set")
    }

    companion object {
        private const val TAG = "WebEngage"
        private val instance = WebEngage()

        var config: WebEngageConfig? = null
            private set

        @JvmStatic
        fun get(): WebEngage = instance

        @JvmStatic
        fun engage(context: Context, config: WebEngageConfig) {
            this.config = config
            Log.d(TAG, "engaged in ${context.packageName} with key ${config.webEngageKey}")
        }
    }
}
