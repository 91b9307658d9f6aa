// Stand-in for a JW Player SDK internal listener interface (not served): the player became visible or hidden.
package listeners;

public interface VisibilityListener {
    void onVisibilityChanged(events.VisibilityEvent event);
}
