// Stand-in for the JW Player SDK's controls view-model base (not served): a UI component that knows whether the viewer
// is using the controls and restarts the controls' auto-hide when asked to sync.
package app.playback;

import app.dispatch.AccessibilityController;
import app.items.ItemHandler;
import app.player.PlaybackState;
import dispatch.EventDispatcher;

public abstract class BaseViewModel extends PlayerComponent {
    public final AccessibilityController controlsHider;
    public final ItemHandler itemHandler;
    public final AccessibilityController accessibilityController;
    public final PlaybackState state;
    public boolean userActive;

    public BaseViewModel(EventDispatcher events, AccessibilityController controlsHider, ItemHandler itemHandler, AccessibilityController accessibilityController, PlaybackState state) {
        super(events);
        this.controlsHider = controlsHider;
        this.itemHandler = itemHandler;
        this.accessibilityController = accessibilityController;
        this.state = state;
    }

    public void setUserActive(boolean active) {
        userActive = active;
    }

    public void syncControls() {
        controlsHider.start();
    }

    /** The item reloads: the controls are reset while it loads. */
    public abstract void onItemReset();
}
