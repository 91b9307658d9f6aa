// Stand-in for the JW Player SDK's captions renderer (obfuscated com.longtailvideo.jwplayer.f.c.a_2; not served):
// a(index) selects the caption track shown, 0 being off.
package com.longtailvideo.jwplayer.f.c;

public class a_2 {
    public int selectedTrack;

    public void a(int index) {
        selectedTrack = index;
    }

    /** The executor and caption codec it works with, for a renderer built with the player. */
    public Object[] parts;

    public a_2() {
    }

    public a_2(Object executor, Object codec) {
        this.parts = new Object[]{executor, codec};
    }
}
