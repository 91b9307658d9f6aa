// Stand-in for a JW Player SDK marker contract the presenter carries (obfuscated com.longtailvideo.jwplayer.f.r_2; not served).
package com.longtailvideo.jwplayer.f;

public interface r_2 {
}
