// Stand-in for media3's Timeline.Window under its obfuscated name (no public class of that name in media3 1.8.0): a window's values, set by b(), and their bundle keys.
package androidx.media3.common

/**
 * Holds timeline window values, set together by b(). The default media item is MediaItem.EMPTY,
 * not media3's placeholder item.
 */
class o0_2 : k_2 {
  @JvmField var uid: Any = s
  @JvmField var mediaItem: O_2 = O_2.g
  @JvmField var manifest: Any? = null
  @JvmField var presentationStartTimeMs = 0L
  @JvmField var windowStartTimeMs = 0L
  @JvmField var elapsedRealtimeEpochOffsetMs = 0L
  @JvmField var isSeekable = false
  @JvmField var isDynamic = false
  @JvmField var liveConfiguration: H_2? = null
  @JvmField var defaultPositionUs = 0L
  @JvmField var durationUs = 0L
  @JvmField var firstPeriodIndex = 0
  @JvmField var lastPeriodIndex = 0
  @JvmField var positionInFirstPeriodUs = 0L
  @JvmField var l = false // is a placeholder

  /**
   * Unlike media3's set(), this derives no isLive flag or tag; it copies the arguments and clears
   * l.
   */
  fun b(
      uid: Any,
      mediaItem: O_2,
      manifest: Any?,
      presentationStartTimeMs: Long,
      windowStartTimeMs: Long,
      elapsedRealtimeEpochOffsetMs: Long,
      isSeekable: Boolean,
      isDynamic: Boolean,
      liveConfiguration: H_2?,
      defaultPositionUs: Long,
      durationUs: Long,
      firstPeriodIndex: Int,
      lastPeriodIndex: Int,
      positionInFirstPeriodUs: Long,
  ): o0_2 {
    this.uid = uid
    this.mediaItem = mediaItem
    this.manifest = manifest
    this.presentationStartTimeMs = presentationStartTimeMs
    this.windowStartTimeMs = windowStartTimeMs
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs
    this.isSeekable = isSeekable
    this.isDynamic = isDynamic
    this.liveConfiguration = liveConfiguration
    this.defaultPositionUs = defaultPositionUs
    this.durationUs = durationUs
    this.firstPeriodIndex = firstPeriodIndex
    this.lastPeriodIndex = lastPeriodIndex
    this.positionInFirstPeriodUs = positionInFirstPeriodUs
    l = false
    return this
  }

  companion object {
    // The uid of a timeline's only window.
    @JvmField val s = Any()
    const val u = "mediaItem"
    const val v = "presentationStartTimeMs"
    const val w = "windowStartTimeMs"
    const val x = "elapsedRealtimeEpochOffsetMs"
    const val y = "isSeekable"
    const val z = "isDynamic"
    const val A = "liveConfiguration"
    const val B = "isPlaceholder"
    const val C = "defaultPositionUs"
    const val D = "durationUs"
    const val E = "firstPeriodIndex"
    const val F = "lastPeriodIndex"
    const val G = "positionInFirstPeriodUs"
  }
}
