// Stand-in for media3's MediaItem.SubtitleConfiguration under its obfuscated name (no public class of that name in media3 1.8.0): a subtitle file of a media item and its bundle keys.
package androidx.media3.common

import android.net.Uri

class N_2(builder: M) : k_2 {
  @JvmField val uri: Uri = builder.uri
  @JvmField val mimeType: String? = builder.a
  @JvmField val language: String? = builder.e
  @JvmField val selectionFlags: Int = builder.b
  @JvmField val roleFlags: Int = builder.c
  @JvmField val label: String? = builder.f
  @JvmField val id: String? = builder.g

  companion object {
    const val h = "uri"
    const val i = "mimeType"
    const val j = "language"
    const val k = "selectionFlags"
    const val l = "roleFlags"
    const val m = "label"
    const val n = "id"
  }
}
