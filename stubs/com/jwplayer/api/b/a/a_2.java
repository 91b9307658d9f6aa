// Stand-in for the JW Player SDK's ads tracking codec (obfuscated com.jwplayer.api.b.a.a_2; not served).
package com.jwplayer.api.b.a;

public final class a_2 {
}
