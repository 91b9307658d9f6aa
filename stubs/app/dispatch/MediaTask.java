// Stand-in for the JW Player SDK's UI setup task (not served): the player's UI components by group, and the setup
// each configuration gets.
package app.dispatch;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import app.playback.PlayerComponent;
import config.SetupConfig;
import dispatch.SetupState;
import settings.PlayerSettings;

public final class MediaTask {
    public final SetupState state = new SetupState();
    public final Handler handler;
    public final Map<PlayerSettings, PlayerComponent> components = new HashMap<>();
    public final Object[] parts;
    /** The last configuration set up; null before the first. */
    public SetupConfig config;

    public MediaTask(Object features, Object items, Object listeners, Object presenter, Object controllers, Handler handler,
                     Object accessibility, Object components, Object castHandlers, Object mediaRouter, Object sessionManager,
                     Object events, Object thumbnails, Object header, Object sender, Object session, Object registry,
                     Object broadcaster, Object router, Object fullscreenSender, Object fullscreen, Object callbacks) {
        this.handler = handler;
        this.parts = new Object[]{features, items, listeners, presenter, controllers, accessibility, components, castHandlers,
                mediaRouter, sessionManager, events, thumbnails, header, sender, session, registry, broadcaster, router,
                fullscreenSender, fullscreen, callbacks};
    }

    public void setup(SetupConfig config) {
        this.config = config;
        state.prepared = true;
    }

    // A configuration handed on from the setup thread is set up the same way.
    public void applyConfig(SetupConfig config) {
        setup(config);
    }

    // Each component's current visibility is applied again.
    public void refresh() {
        for (PlayerComponent component : components.values()) {
            component.updateVisibility((Boolean) component.getVisibleState().getValue());
        }
    }
}
