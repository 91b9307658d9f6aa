// Stand-in for the JW Player SDK's audio-track settings submenu (not served): a track picker whose shown state is
// submenuVisible.
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AccessibilityController;
import dispatch.EventDispatcher;
import settings.PlayerSettings;

public class AdStateHolder extends TrackSelectionPresenter {
    public final MutableLiveData submenuVisible = new MutableLiveData();

    public AdStateHolder(EventDispatcher events, AccessibilityController accessibilityController) {
        super(events, PlayerSettings.SETTINGS_AUDIOTRACKS_SUBMENU, accessibilityController);
    }

    @Override
    public MutableLiveData getVisibleState() {
        return submenuVisible;
    }
}
