// Stand-in for the TikTok Business SDK entry point (not served): keeps its config, tracking state and identity, and logs events; sends nothing.
package com.tiktok

import android.content.Context
import android.util.Log
import org.json.JSONObject

object TikTokBusinessSdk {
    private const val TAG = "TikTokBusinessSdk"

    class TTConfig(val context: Context) {
        var appId: String? = null
            private set
        var ttAppId: String? = null
            private set

        fun setAppId(appId: String): TTConfig = apply { this.appId = appId }

        fun setTTAppId(ttAppId: String): TTConfig = apply { this.ttAppId = ttAppId }
    }

    var config: TTConfig? = null
        private set
    var trackingStarted = false
        private set
    var externalId: String? = null
        private set

    @JvmStatic
    fun initializeSdk(ttConfig: TTConfig) {
        config = ttConfig
        Log.d(TAG, "initialized: app ${ttConfig.appId}, TikTok app ${ttConfig.ttAppId}")
    }

    @JvmStatic
    fun startTrack() {
        trackingStarted = true
        Log.d(TAG, "tracking started")
    }

    @JvmStatic
    fun identify(externalId: String, externalUserName: String, phoneNumber: String, email: String) {
        this.externalId = externalId
        Log.d(TAG, "identify: $externalId $externalUserName $phoneNumber $email")
    }

    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject) {
        Log.d(TAG, "event $event (tracking ${if (trackingStarted) "on" else "off"}, user $externalId): $properties")
    }

    @JvmStatic
    fun logout() {
        externalId = null
        Log.d(TAG, "logout")
    }

    // The SDK's init callback.
    interface TTInitCallback {
        fun success()

        fun fail(code: Int, msg: String)
    }
}
