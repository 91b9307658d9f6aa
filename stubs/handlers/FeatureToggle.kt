// Stand-in for the Facebook SDK's instrument feature callbacks (merged, obfuscated; not served): once a report feature is enabled, turns on its served handler (10 crash, 11 error, 12 ANR reports).
package handlers

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

class FeatureToggle(@JvmField val a: Int) : FeatureManager.Callback {
  override fun onCompleted(enabled: Boolean) {
    if (!enabled) return
    when (a) {
      10 -> CrashHandler.enable()
      11 -> ErrorReportHandler.enable()
      else -> ANRHandler.enable()
    }
  }
}
