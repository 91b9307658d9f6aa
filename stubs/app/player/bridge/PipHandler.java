// Stand-in for the JW Player SDK's picture-in-picture handler (not served): the controls it watches, the event
// channels it listens on and the error reporter; picture in picture is not supported, so it only follows the state.
package app.player.bridge;

import app.dispatch.MediaTask;
import app.playback.AdControlsPlugin;
import app.playback.PlaybackViewModel;
import app.task.ListenerRegistryHandler;
import dispatch.EventDispatcher;

public class PipHandler {
    public final MediaTask registry;
    public final EventDispatcher playerEvents;
    public final EventDispatcher adEvents;
    public final ListenerRegistryHandler errorReporter;
    public PlaybackViewModel centerControls;
    public AdControlsPlugin adsControls;
    public boolean controlsPresent;

    public PipHandler(MediaTask registry, EventDispatcher playerEvents, EventDispatcher adEvents, ListenerRegistryHandler errorReporter) {
        this.registry = registry;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        this.errorReporter = errorReporter;
    }

    public void refreshState() {
        controlsPresent = centerControls != null || adsControls != null;
    }
}
