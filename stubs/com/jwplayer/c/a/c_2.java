// Stand-in for the JW Player SDK's IMA DAI controller (obfuscated com.jwplayer.c.a.c_2; IMA not served): the parts of the player the stream works with.
package com.jwplayer.c.a;

public final class c_2 {
    public final Object[] parts;

    public c_2(Object viewGroup, Object webView, Object handler, Object context, Object lifecycle, Object presenter, Object controllers, Object executor, Object streamSettings, Object playerEvents, Object playlistEvents, Object seekEvents, Object proxyFactory, Object group, Object adsState, Object setupEvents, Object dialogs, Object lifecycleOwner) {
        this.parts = new Object[]{viewGroup, webView, handler, context, lifecycle, presenter, controllers, executor, streamSettings, playerEvents, playlistEvents, seekEvents, proxyFactory, group, adsState, setupEvents, dialogs, lifecycleOwner};
    }
}
