// Stand-in for the JW Player SDK's UI component base (not served): enabled, visible and ads-visible state, and the
// setup, teardown and visibility hooks. Each hook has the names its subclasses override; each name hands on to the
// next, so a subclass overrides one name and its super call reaches the base work exactly once.
package app.playback;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import dispatch.EventDispatcher;

public abstract class PlayerComponent {
    public EventDispatcher events;
    public final MutableLiveData visibleState = new MutableLiveData();
    public final MutableLiveData visible = visibleState;
    public final MutableLiveData enabled = new MutableLiveData();
    public final MutableLiveData adsVisible = new MutableLiveData();
    public PlayerConfig config;

    public PlayerComponent(EventDispatcher events) {
        this.events = events;
    }

    public void setup(PlayerConfig config) {
        onSetup(config);
    }

    public void onSetup(PlayerConfig config) {
        bind(config);
    }

    public void bind(PlayerConfig config) {
        attachConfig(config);
    }

    public void attachConfig(PlayerConfig config) {
        this.config = config;
        enabled.setValue(Boolean.TRUE);
        visibleState.setValue(Boolean.FALSE);
    }

    public void addListeners() {
        unbind();
    }

    public void unbind() {
        detach();
    }

    public void detach() {
    }

    // Release tears down first (addListeners is the teardown's first name), so no channel or observer keeps a
    // released component; each subclass nulls its own references only after its super call.
    public void release() {
        addListeners();
        events = null;
    }

    public void activate() {
        enabled.setValue(Boolean.TRUE);
    }

    public void setVisibleAndEnabled(Boolean visible) {
        updateVisibility(visible);
    }

    public void updateVisibility(Boolean visible) {
        setOverlayVisible(visible);
    }

    public void setOverlayVisible(Boolean visible) {
        visibleState.setValue(visible);
    }

    public void setAdsVisible(Boolean visible) {
        adsVisible.setValue(visible);
    }

    public MutableLiveData getVisibleState() {
        return visibleState;
    }

    /** The visibility LiveData under the name the overlay components read. */
    public final MutableLiveData overlayVisible = visibleState;

    /** Applies the current visibility again, so a subclass can recompute it. */
    public void refreshVisibility() {
        Boolean current = (Boolean) visibleState.getValue();
        if (current != null) {
            setVisibleAndEnabled(current);
        }
    }
}
