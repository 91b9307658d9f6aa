// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (facebook-core, served) under the name the code uses: the callbacks waiting for the gate keepers, handed on to the served loader.
package platform

import com.facebook.internal.FetchedAppGateKeepersManager
import java.util.concurrent.ConcurrentLinkedQueue

object SettingsLoader {
  @JvmField val callbacks = ConcurrentLinkedQueue<FetchedAppGateKeepersManager.Callback>()

  @JvmStatic
  fun load() {
    while (true) {
      val callback = callbacks.poll() ?: break
      FetchedAppGateKeepersManager.loadAppGateKeepersAsync(callback)
    }
  }
}
