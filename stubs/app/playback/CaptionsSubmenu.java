// Stand-in for the JW Player SDK's captions settings submenu (not served): the caption track picker of the settings menu.
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AccessibilityController;
import dispatch.EventDispatcher;
import settings.PlayerSettings;

public class CaptionsSubmenu extends TrackSelectionPresenter {
    public CaptionsSubmenu(EventDispatcher events, AccessibilityController accessibilityController) {
        super(events, PlayerSettings.SETTINGS_CAPTIONS_SUBMENU, accessibilityController);
    }

    @Override
    public MutableLiveData getVisibleState() {
        return visible;
    }
}
