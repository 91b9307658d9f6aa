// Stand-in for media3's TrackSelectionOverride under its obfuscated name (no public class of that name in media3 1.8.0): a track group and the indices of its tracks chosen, and their bundle keys.
package androidx.media3.common

class r0_2(@JvmField val group: q0_2, @JvmField val trackIndices: List<Int>) : k_2 {
  companion object {
    const val c = "trackGroup"
    const val d = "tracks"
  }
}
