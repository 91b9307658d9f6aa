// Stand-in for the Facebook SDK's settings read by its instrument start (facebook-core, served): whether app events are logged automatically.
package sdk

import com.facebook.FacebookSdk

object SdkSettings {
  @JvmStatic fun isReportingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
