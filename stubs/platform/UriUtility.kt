// Stand-in for the Facebook SDK's Utility and ServerProtocol URI helpers (facebook-core, served) under the name the code uses: hands on to the served ones.
package platform

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

object UriUtility {
  @JvmStatic fun buildUri(authority: String, path: String, parameters: Bundle): Uri = Utility.buildUri(authority, path, parameters)

  @JvmStatic fun getDialogAuthority(): String = ServerProtocol.getDialogAuthority()
}
