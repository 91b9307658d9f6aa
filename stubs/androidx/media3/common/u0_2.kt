// Stand-in for media3's Tracks.Group under its obfuscated name (no public class of that name in media3 1.8.0): a track group with each track's support and selection, and their bundle keys.
package androidx.media3.common

class u0_2(
    @JvmField val group: q0_2,
    @JvmField val adaptiveSupported: Boolean,
    @JvmField val trackSupport: IntArray,
    @JvmField val trackSelected: BooleanArray,
) : k_2 {
  companion object {
    const val f = "trackGroup"
    const val g = "trackSupport"
    const val h = "trackSelected"
    const val i = "adaptiveSupported"
  }
}
