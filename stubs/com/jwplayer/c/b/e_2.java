// Stand-in for the JW Player SDK's IMA ads rendering settings (obfuscated com.jwplayer.c.b.e_2; IMA not served).
package com.jwplayer.c.b;

public final class e_2 {
}
