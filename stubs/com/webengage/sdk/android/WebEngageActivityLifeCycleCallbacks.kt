// Stand-in for WebEngage's activity lifecycle callbacks (not served): logs the screens the user starts and stops.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Registering WebEngage's own class starts the SDK with this config, but this stub never calls
 * engage, so WebEngage.config stays null.
 */
class WebEngageActivityLifeCycleCallbacks(context: Context, private val config: WebEngageConfig) : Application.ActivityLifecycleCallbacks {
    private val packageName = context.packageName

    override fun onActivityStarted(activity: Activity) {
        Log.d("WebEngage", "$packageName screen started: ${activity.javaClass.simpleName} (key ${config.webEngageKey})")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("WebEngage", "$packageName screen stopped: ${activity.javaClass.simpleName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
