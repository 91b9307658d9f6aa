// Stand-in for media3's PercentageRating under its obfuscated name (no public class of that name in media3 1.8.0): a percentage, or -1 when unrated; rating type 1.
package androidx.media3.common

class Y_2(@JvmField val percent: Float) : h0_2() {
  constructor() : this(-1.0f)

  companion object {
    const val d = "percent"
    @JvmField val e: j = L_2(2)
  }
}
