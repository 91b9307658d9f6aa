// Stand-in for the JW Player SDK's player callbacks (obfuscated com.longtailvideo.jwplayer.f.b_2; not served).
package com.longtailvideo.jwplayer.f;

public final class b_2 {
}
