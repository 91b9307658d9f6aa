// Stand-in for the JW Player SDK's IMA ads controller (obfuscated com.jwplayer.c.j; IMA not served): the parts of the player the ads work with.
package com.jwplayer.c;

public final class j {
    public final Object[] parts;

    public j(Object context, Object lifecycle, Object webView, Object handler, Object executor, Object viewGroup, Object provider, Object viewport, Object engine, Object presenter, Object state, Object viewabilityEvents, Object adEvents, Object adsSettings, Object adsTracker, Object adsLoader, Object adsRenderer, Object imaFactory, Object setupHolder, Object dialogs) {
        this.parts = new Object[]{context, lifecycle, webView, handler, executor, viewGroup, provider, viewport, engine, presenter, state, viewabilityEvents, adEvents, adsSettings, adsTracker, adsLoader, adsRenderer, imaFactory, setupHolder, dialogs};
    }
}
