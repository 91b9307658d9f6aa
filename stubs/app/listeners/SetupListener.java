// Stand-in for a JW Player SDK internal listener interface (not served): the player's display mode is known after setup.
package app.listeners;

public interface SetupListener {
    void onSetupComplete(com.jwplayer.pub.api.events.FullscreenEvent event);
}
