/*
 * Builds a dialog Uri for an action name into [a]; the no-argument constructor leaves [a] null.
 */
package androidx.media3.common

import android.net.Uri
import android.os.Bundle

import platform.GamingAction
import platform.UriUtility
import sdk.SdkCore

open class y_2 {

  @JvmField var a: Uri? = null

  constructor(action: String, parameters: Bundle?) {
    val bundle = parameters ?: Bundle()
    val gamingActions =
        GamingAction.values().map { it.rawValue }
    // Actions matching a GamingAction raw value use the fixed gaming host; others use the dialog
    // authority, with the SDK's API version prefixed to the path.
    val dialogUri =
        if (gamingActions.contains(action)) {
          UriUtility.buildUri("fb.gg", "/dialog/$action", bundle)
        } else {
          UriUtility.buildUri(UriUtility.getDialogAuthority(), SdkCore.getGraphApiVersion() + "/dialog/" + action, bundle)
        }
    a = dialogUri
  }

  constructor()
}
