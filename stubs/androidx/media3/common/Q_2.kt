// Stand-in for media3's MediaMetadata.Builder under its obfuscated name (its fields are private in media3 1.8.0): the values of media metadata being built.
package androidx.media3.common

import android.net.Uri
import android.os.Bundle

class Q_2 {
  @JvmField var a: CharSequence? = null // title
  @JvmField var b: CharSequence? = null // artist
  @JvmField var c: CharSequence? = null // album title
  @JvmField var d: CharSequence? = null // album artist
  @JvmField var e: CharSequence? = null // display title
  @JvmField var f: CharSequence? = null // subtitle
  @JvmField var g: CharSequence? = null // description
  @JvmField var h: h0_2? = null // user rating
  @JvmField var i: h0_2? = null // overall rating
  @JvmField var j: ByteArray? = null // artwork data
  @JvmField var k: Int? = null // artwork data type
  @JvmField var l: Uri? = null // artwork URI
  @JvmField var m: Int? = null // track number
  @JvmField var n: Int? = null // total track count
  @JvmField var o: Int? = null // folder type
  @JvmField var p: Boolean? = null // is browsable
  @JvmField var q: Boolean? = null // is playable
  @JvmField var r: Int? = null // recording year
  @JvmField var s: Int? = null // recording month
  @JvmField var t: Int? = null // recording day
  @JvmField var u: Int? = null // release year
  @JvmField var v: Int? = null // release month
  @JvmField var w: Int? = null // release day
  @JvmField var x: CharSequence? = null // writer
  @JvmField var y: CharSequence? = null // composer
  @JvmField var z: CharSequence? = null // conductor
  @JvmField var A: Int? = null // disc number
  @JvmField var B: Int? = null // total disc count
  @JvmField var C: CharSequence? = null // genre
  @JvmField var D: CharSequence? = null // compilation
  @JvmField var E: CharSequence? = null // station
  @JvmField var F: Int? = null // media type
  @JvmField var G: Bundle? = null // extras
}
