// Stand-in for WebEngage's Analytics (not served): logs each tracked event; sends nothing.
package com.webengage.sdk.android

import android.util.Log

class Analytics {
    fun track(eventName: String, attributes: Map<String, Any>) {
        Log.d("WebEngage", "event $eventName: $attributes")
    }
}
