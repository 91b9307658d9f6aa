// Stand-in for media3's MediaItem under its obfuscated name (no public class of that name in media3 1.8.0): holds the served MediaItem; g is the empty item.
package androidx.media3.common

import android.os.Bundle

class O_2(@JvmField val item: MediaItem) : k_2 {
  companion object {
    @JvmField val g = O_2(MediaItem.EMPTY)

    @JvmField
    val n: j =
        object : j {
          override fun d(bundle: Bundle): k_2 = O_2(MediaItem.fromBundle(bundle))
        }
  }
}
