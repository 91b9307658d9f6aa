// Stand-in for media3's MediaItem.LiveConfiguration under its obfuscated name (no public class of that name in media3 1.8.0): holds the served live configuration.
package androidx.media3.common

import android.os.Bundle

class H_2(@JvmField val configuration: MediaItem.LiveConfiguration) : k_2 {
  companion object {
    @JvmField
    val l: j =
        object : j {
          override fun d(bundle: Bundle): k_2 = H_2(MediaItem.LiveConfiguration.fromBundle(bundle))
        }
  }
}
