// Stand-in for the JW Player SDK's caption track codec (obfuscated com.jwplayer.api.b.a.h_2; not served).
package com.jwplayer.api.b.a;

public final class h_2 {
}
