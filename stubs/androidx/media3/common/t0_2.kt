// Stand-in for media3's TrackSelectionParameters creator under its obfuscated name (no public class of that name in media3 1.8.0): hands on to the served TrackSelectionParameters.fromBundle.
package androidx.media3.common

import android.os.Bundle

class t0_2(@JvmField val parameters: TrackSelectionParameters) : k_2 {
  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): t0_2 = t0_2(TrackSelectionParameters.fromBundle(bundle))
  }
}
