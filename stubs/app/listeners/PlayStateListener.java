// Stand-in for a JW Player SDK internal listener interface (not served): playback became active or inactive.
package app.listeners;

public interface PlayStateListener {
    void onPlayStateEvent(app.events.PlayStateEvent event);
}
