// Stand-in for the JW Player SDK's viewport info (obfuscated com.jwplayer.c.m_2; not served): the player's view group and the SDK level.
package com.jwplayer.c;

public final class m_2 {
    public final Object[] parts;

    public m_2(Object viewGroup, Object sdkLevel) {
        this.parts = new Object[]{viewGroup, sdkLevel};
    }
}
