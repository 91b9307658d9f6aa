// Stand-in for the JW Player SDK's ads settings codec (obfuscated com.jwplayer.api.b.a.l_2; not served).
package com.jwplayer.api.b.a;

public final class l_2 {
}
