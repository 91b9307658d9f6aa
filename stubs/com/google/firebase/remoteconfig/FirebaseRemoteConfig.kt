// Stand-in for Firebase Remote Config (not served): holds the settings and in-app defaults and returns them; fetches nothing (no network), so there is never anything new to activate.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> {
        Log.d(TAG, "fetch (minimum interval ${settings.minimumFetchIntervalInSeconds} s): no server, nothing fetched")
        return Tasks.forResult(null)
    }

    /** Completes with false: no fetched values replaced the active ones. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    /** As Firebase reads booleans: 1/true/t/yes/y/on are true, anything else false. */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
