// Stand-in for Firebase Analytics (not served): keeps the user id and logs each event; sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor(private val packageName: String) {

    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "$packageName event $name user=$userId params=$params")
    }

    /**
     * Unlike Firebase, which attaches the id to the events it uploads, this stub keeps the id only
     * for its own log lines.
     */
    fun setUserId(id: String?) {
        userId = id
        Log.d(TAG, "$packageName user id set: $id")
    }

    companion object {
        private const val TAG = "FA"
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics(context.packageName).also { instance = it }
    }
}
