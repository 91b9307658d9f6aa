// Stand-in for the JW Player SDK's cast session handler (obfuscated com.jwplayer.a.h_2; cast framework not served):
// what a cast session is run with.
package com.jwplayer.a;

public final class h_2 {
    public final Object[] parts;

    public h_2(Object castContext, Object mediaRouter, Object helper, Object handler, Object lifecycle, Object setupEvents,
               Object defaults, Object webView) {
        this.parts = new Object[]{castContext, mediaRouter, helper, handler, lifecycle, setupEvents, defaults, webView};
    }
}
