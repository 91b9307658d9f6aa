// Stand-in for media3's ThumbRating under its obfuscated name (no public class of that name in media3 1.8.0): rated or not, and thumbs up or down; rating type 3.
package androidx.media3.common

class k0_2 private constructor(@JvmField val rated: Boolean, @JvmField val isThumbsUp: Boolean) : h0_2() {
  constructor() : this(false, false)

  constructor(isThumbsUp: Boolean) : this(true, isThumbsUp)

  companion object {
    const val e = "rated"
    const val f = "isThumbsUp"
    @JvmField val g: j = L_2(6)
  }
}
