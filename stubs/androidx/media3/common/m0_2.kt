// Stand-in for media3's Timeline.Period under its obfuscated name (no public class of that name in media3 1.8.0): a period's values, set by i(), and their bundle keys.
package androidx.media3.common

class m0_2 : k_2 {
  @JvmField var id: Any? = null
  @JvmField var uid: Any? = null
  @JvmField var windowIndex = 0
  @JvmField var durationUs = 0L
  @JvmField var positionInWindowUs = 0L
  @JvmField var adPlaybackState: b_2 = b_2.g
  @JvmField var isPlaceholder = false

  fun i(
      id: Any?,
      uid: Any?,
      windowIndex: Int,
      durationUs: Long,
      positionInWindowUs: Long,
      adPlaybackState: b_2,
      isPlaceholder: Boolean,
  ): m0_2 {
    this.id = id
    this.uid = uid
    this.windowIndex = windowIndex
    this.durationUs = durationUs
    this.positionInWindowUs = positionInWindowUs
    this.adPlaybackState = adPlaybackState
    this.isPlaceholder = isPlaceholder
    return this
  }

  companion object {
    const val h = "windowIndex"
    const val i = "durationUs"
    const val j = "positionInWindowUs"
    const val k = "isPlaceholder"
    const val l = "adPlaybackState"
  }
}
