// Stand-in for the JW Player SDK's cast availability check (obfuscated com.jwplayer.a.f_2; not served).
package com.jwplayer.a;

import android.content.Context;

public final class f_2 {
    /** Casting needs Google Play services' cast framework, which this build does not carry. */
    public static boolean a(Context context) {
        return false;
    }
}
