// Stand-in for media3's AdPlaybackState under its obfuscated name (no public class of that name in media3 1.8.0): holds the served AdPlaybackState; g is the state without ads.
package androidx.media3.common

import android.os.Bundle

class b_2(@JvmField val state: AdPlaybackState) : k_2 {
  companion object {
    @JvmField val g = b_2(AdPlaybackState.NONE)

    @JvmField
    val m: j =
        object : j {
          override fun d(bundle: Bundle): k_2 = b_2(AdPlaybackState.fromBundle(bundle))
        }
  }
}
