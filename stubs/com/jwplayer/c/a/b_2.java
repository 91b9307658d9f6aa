// Stand-in for the JW Player SDK's DAI stream settings (obfuscated com.jwplayer.c.a.b_2; IMA not served).
package com.jwplayer.c.a;

public final class b_2 {
}
