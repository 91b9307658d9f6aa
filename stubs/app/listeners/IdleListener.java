// Stand-in for a JW Player SDK internal listener interface (not served): the player went idle.
package app.listeners;

public interface IdleListener {
    void onIdle(app.events.IdleEvent event);
}
