// Stand-in for the JW Player SDK's playlist-item JSON codec (obfuscated com.jwplayer.api.b.a.t_2; not served): passed
// around by the player build; the first commit calls none of its members.
package com.jwplayer.api.b.a;

public final class t_2 {
}
