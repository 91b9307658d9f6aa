// Stand-in for the JW Player SDK's web player state monitor (not served): the queue, web view, sender and codec it works with.
package app.player;

public class PlayerStateMonitor {
    public final Object[] parts;

    public PlayerStateMonitor(Object handler, Object webView, Object sender, Object codec) {
        this.parts = new Object[]{handler, webView, sender, codec};
    }
}
