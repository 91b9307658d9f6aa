// Stand-in for the JW Player SDK's controls component base (not served): a UI component that also holds the
// player's media controller and controls state.
package app.playback;

import dispatch.EventDispatcher;
import media.MediaController;
import state.ControllerState;
import ui.UiHelper;

public abstract class ComponentBase extends PlayerComponent {
    public final UiHelper uiHelper;
    public final MediaController mediaController;
    public final UiHelper controlsDisplay;
    public final ControllerState controllerState;
    public boolean isCastControlsVisible;

    public ComponentBase(EventDispatcher events, UiHelper uiHelper, MediaController mediaController, UiHelper controlsDisplay, ControllerState controllerState) {
        super(events);
        this.uiHelper = uiHelper;
        this.mediaController = mediaController;
        this.controlsDisplay = controlsDisplay;
        this.controllerState = controllerState;
    }
}
