// Stand-in for media3's TrackGroup under its obfuscated name (no public class of that name in media3 1.8.0): an id and its formats (a: how many), and their bundle keys.
package androidx.media3.common

class q0_2(@JvmField val id: String, vararg formats: Format) : k_2 {
  @JvmField val formats: Array<out Format> = formats
  @JvmField val a: Int = formats.size

  companion object {
    const val f = "formats"
    const val g = "id"
    @JvmField val h: j = L_2(10)
  }
}
