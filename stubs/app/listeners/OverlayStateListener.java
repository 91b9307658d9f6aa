// Stand-in for a JW Player SDK internal listener interface (not served): an overlay was shown or hidden.
package app.listeners;

public interface OverlayStateListener {
    void onOverlayState(app.events.OverlayStateEvent event);
}
