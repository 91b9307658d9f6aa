// Stand-in for the JW Player SDK's cast media codec (obfuscated com.jwplayer.a.d_2; not served): the item codec it uses.
package com.jwplayer.a;

public final class d_2 {
    public final Object codec;

    public d_2(Object codec) {
        this.codec = codec;
    }
}
