// Stand-in for media3's Timeline creator under its obfuscated name (no public class of that name in media3 1.8.0): hands on to the served Timeline.fromBundle.
package androidx.media3.common

import android.os.Bundle

class p0_2(@JvmField val timeline: Timeline) : k_2 {
  companion object {
    @JvmStatic fun a(bundle: Bundle): p0_2 = p0_2(Timeline.fromBundle(bundle))
  }
}
