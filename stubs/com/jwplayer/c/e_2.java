// Stand-in for the JW Player SDK's IMA ads provider (obfuscated com.jwplayer.c.e_2; IMA not served): the playback group it plays ads over.
package com.jwplayer.c;

public final class e_2 {
    public final Object[] parts;

    public e_2(Object group) {
        this.parts = new Object[]{group};
    }
}
