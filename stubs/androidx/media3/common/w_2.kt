// Stand-in for media3's HeartRating under its obfuscated name (no public class of that name in media3 1.8.0): rated or not, and heart or not; rating type 0.
package androidx.media3.common

import android.os.Bundle
import androidx.media3.common.util.Assertions

class w_2(@JvmField val rated: Boolean, @JvmField val isHeart: Boolean) : h0_2() {
  companion object {
    private const val RATED = "rated"
    private const val IS_HEART = "isHeart"

    @JvmField
    val g: j =
        object : j {
          override fun d(bundle: Bundle): k_2 {
            Assertions.checkArgument(bundle.getInt(h0_2.a, -1) == 0)
            return w_2(bundle.getBoolean(RATED, false), bundle.getBoolean(IS_HEART, false))
          }
        }
  }
}
