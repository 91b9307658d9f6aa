// Stand-in for media3's Rating under its obfuscated name (no public class of that name in media3 1.8.0): a rating, its type key and its creator (L_2 case 4 picks the subclass by type).
package androidx.media3.common

abstract class h0_2 : k_2 {
  companion object {
    const val a = "ratingType"
    @JvmField val b: j = L_2(4)
  }
}
