// Stand-in for the JW Player SDK's ads state codec (obfuscated com.jwplayer.api.b.a.k_2; not served).
package com.jwplayer.api.b.a;

public final class k_2 {
}
