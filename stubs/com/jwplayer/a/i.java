// Stand-in for the JW Player SDK's cast route controller (obfuscated com.jwplayer.a.i; cast framework not served): a
// player component; the cast settings of its session (none without a session).
package com.jwplayer.a;

import app.component.MediaComponent;
import app.player.bridge.PlayerEventBridge;

public final class i implements MediaComponent {
    public final Object[] parts;
    public Object castSettings;
    public PlayerEventBridge bridge;

    public i(Object castContext, Object helper, Object handler, Object codec, Object mediaCodec, Object seekEvents,
             Object publicSeekEvents, Object adEvents, Object events, Object playerEvents, Object providers, Object webView,
             Object callbacks) {
        this.parts = new Object[]{castContext, helper, handler, codec, mediaCodec, seekEvents, publicSeekEvents, adEvents,
                events, playerEvents, providers, webView, callbacks};
    }

    public Object a() {
        return castSettings;
    }

    @Override
    public void attach(PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
