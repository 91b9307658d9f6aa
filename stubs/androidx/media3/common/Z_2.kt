// Stand-in for media3's PlaybackException creator type under its obfuscated name (no public class of that name in media3 1.8.0): the served PlaybackException read back from a Bundle.
package androidx.media3.common

import android.os.Bundle

class Z_2(bundle: Bundle) : PlaybackException(bundle), k_2
