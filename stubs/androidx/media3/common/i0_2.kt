// Stand-in for media3's StarRating under its obfuscated name (no public class of that name in media3 1.8.0): the most stars and the stars given, or -1 when unrated; rating type 2.
package androidx.media3.common

class i0_2(@JvmField val maxStars: Int, @JvmField val starRating: Float) : h0_2() {
  constructor(maxStars: Int) : this(maxStars, -1.0f)

  companion object {
    const val e = "maxStars"
    const val f = "starRating"
    @JvmField val g: j = L_2(5)
  }
}
