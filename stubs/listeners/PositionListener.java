// Stand-in for a JW Player SDK internal listener interface (not served): captions switched on or off.
package listeners;

public interface PositionListener {
    void onPositionUpdate(app.events.ProgressEvent event);
}
