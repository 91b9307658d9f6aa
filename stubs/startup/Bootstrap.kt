// Facebook SDK's ActivityLifecycleTracker start under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package startup

import android.app.Application
import com.facebook.appevents.internal.ActivityLifecycleTracker

object Bootstrap {
    fun start(application: Application, appId: String?) = ActivityLifecycleTracker.startTracking(application, appId)
}
