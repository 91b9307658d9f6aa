// Stand-in for media3's Bundleable.Creator under its obfuscated name (removed from media3 1.8.0): builds a value from a Bundle.
package androidx.media3.common

import android.os.Bundle

interface j {
  fun d(bundle: Bundle): k_2
}
