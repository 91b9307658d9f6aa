/*
 * Base for track-selection menus, holding LiveData for the available levels, the selected level
 * and visibility, plus the player settings. Subclasses expose their visibility through
 * getVisibleState.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.dispatch.AccessibilityController;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import dispatch.EventDispatcher;
import settings.PlayerSettings;

public abstract class TrackSelectionPresenter extends SourcePresenter {

    public final MutableLiveData levels = new MutableLiveData();
    public final MutableLiveData selected = new MutableLiveData();
    public final MutableLiveData visible = new MutableLiveData();
    public abstract MutableLiveData getVisibleState();
    public final PlayerSettings settings;

    public TrackSelectionPresenter(EventDispatcher events, PlayerSettings playerSettings, AccessibilityController accessibilityController) {
        super(events, accessibilityController);
        settings = playerSettings;
    }

    @Override
    public void onSetup(PlayerConfig config) {
        super.onSetup(config);
        // Setup seeds levels with an empty list, so observers see a list rather than null until
        // real levels arrive.
        levels.setValue(new ArrayList());
    }
}
