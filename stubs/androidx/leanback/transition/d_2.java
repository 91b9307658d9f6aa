// Stand-in for the JW Player SDK's codec factory (obfuscated; not served, and not leanback code despite the package):
// hands out the playlist-item codec.
package androidx.leanback.transition;

import com.jwplayer.api.b.a.t_2;

public final class d_2 {
    private static final t_2 CODEC = new t_2();

    private d_2() {
    }

    public static t_2 p() {
        return CODEC;
    }
}
