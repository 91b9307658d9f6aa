// Stand-in for media3's MediaItem.SubtitleConfiguration.Builder under its obfuscated name (its fields are private in media3 1.8.0): the values of a subtitle configuration being built.
package androidx.media3.common

import android.net.Uri

class M(@JvmField val uri: Uri) {
  @JvmField var a: String? = null // MIME type
  @JvmField var b: Int = 0 // selection flags
  @JvmField var c: Int = 0 // role flags
  @JvmField var e: String? = null // language
  @JvmField var f: String? = null // label
  @JvmField var g: String? = null // id
}
