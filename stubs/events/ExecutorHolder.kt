// Facebook SDK's AppEventsLogger activation under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package events

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

object ExecutorHolder {
    fun activate(application: Application, applicationId: String?) = AppEventsLogger.activateApp(application, applicationId)

    /** A new AppEventsLogger starts the SDK's event flush timer the first time one is made. */
    fun ensureInitialized() {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
    }
}
