// Stand-in for the JW Player SDK's IMA ads loader settings (obfuscated com.jwplayer.c.b.d_2; IMA not served).
package com.jwplayer.c.b;

public final class d_2 {
}
