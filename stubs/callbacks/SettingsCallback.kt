// Stand-in for a gate-keeper callback of the Facebook SDK (obfuscated, not served): logs when the gate keepers are loaded.
package callbacks

import android.util.Log
import com.facebook.internal.FetchedAppGateKeepersManager

class SettingsCallback : FetchedAppGateKeepersManager.Callback {
  override fun onCompleted() {
    Log.d("SettingsCallback", "gate keepers loaded")
  }
}
