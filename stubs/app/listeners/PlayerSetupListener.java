// Stand-in for a JW Player SDK internal listener interface (not served): the player finished its setup.
package app.listeners;

public interface PlayerSetupListener {
    void onPlayerSetup(app.events.SetupEvent event);
}
