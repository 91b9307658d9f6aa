// Stand-in for the JW Player SDK's track settings submenu (not served): a track picker shown in the settings menu.
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AccessibilityController;
import dispatch.EventDispatcher;
import settings.PlayerSettings;

public class TrackSubmenu extends TrackSelectionPresenter {
    public TrackSubmenu(EventDispatcher events, PlayerSettings settings, AccessibilityController accessibilityController) {
        super(events, settings, accessibilityController);
    }

    @Override
    public MutableLiveData getVisibleState() {
        return visible;
    }
}
