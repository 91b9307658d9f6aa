// Stand-in for the JW Player SDK's cast controller (obfuscated com.jwplayer.a.g_2; cast framework not served): the
// route controller and session handler; casting while the route controller holds session settings.
package com.jwplayer.a;

public final class g_2 {
    public final i a;
    public final h_2 b;

    public g_2(i routeController, h_2 sessionHandler) {
        this.a = routeController;
        this.b = sessionHandler;
    }

    public boolean a() {
        return a.a() != null;
    }
}
