// Stand-in for the JW Player SDK's player defaults (obfuscated com.longtailvideo.jwplayer.f.c.d_2; not served).
package com.longtailvideo.jwplayer.f.c;

public final class d_2 {
}
