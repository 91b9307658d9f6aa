// Stand-in for the JW Player SDK's providers binding (obfuscated com.longtailvideo.jwplayer.f.c.a_2; not served): the executor and caption codec it works with.
package com.longtailvideo.jwplayer.f.c;

public final class a_2 {
    public final Object[] parts;

    public a_2(Object executor, Object codec) {
        this.parts = new Object[]{executor, codec};
    }
}
