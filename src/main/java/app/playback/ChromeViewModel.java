/*
 * Keeps two LiveData flags for the player chrome: displayed, which each visibility override
 * recomputes before handing on to the base class, and captionsActive, copied from each position
 * update. Caption change events reach onPositionUpdate only between attachConfig, which registers
 * this object for them, and addListeners, which unregisters it. Both flags start false.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.cast.CastHandlerFactory;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import app.controls.ControllerGroup;
import app.data.DataSource;
import dispatch.EventDispatcher;
import app.events.ProgressEvent;
import eventtypes.CaptionEventType;
import listeners.PositionListener;

public final class ChromeViewModel extends PlayerComponent implements PositionListener {
    public final MutableLiveData captionsActive;
    public final MutableLiveData displayed;
    public EventDispatcher captionEvents;
    public final DataSource dataSource;
    public CastHandlerFactory castHandlerFactory;
    public final ControllerGroup controllerGroup;

    public ChromeViewModel(EventDispatcher events, EventDispatcher captionEvents, DataSource dataSource, CastHandlerFactory castHandlerFactory, ControllerGroup controllerGroup) {
        super(events);
        // Both flags start at FALSE, so observers see a hidden, caption-off state before any event
        // arrives.
        Boolean off = Boolean.FALSE;
        this.captionsActive = new MutableLiveData<>(off);
        this.displayed = new MutableLiveData<>(off);
        this.captionEvents = captionEvents;
        this.dataSource = dataSource;
        this.castHandlerFactory = castHandlerFactory;
        this.controllerGroup = controllerGroup;
    }

    @Override
    public final void addListeners() {
        super.addListeners();
        // Undoes the caption registration made in attachConfig; captionEvents must still be set,
        // so this has to run before release.
        this.captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);
    }

    @Override
    public final void release() {
        super.release();
        // After this, addListeners and attachConfig would throw on the null captionEvents.
        this.captionEvents = null;
        this.castHandlerFactory = null;
    }

    @Override
    public final void setVisibleAndEnabled(Boolean visible) {
        boolean show = visible.booleanValue();
        Boolean enabledValue = (Boolean) this.enabled.getValue();
        // A null enabled value counts as enabled. Example: enabled FALSE and visible TRUE gives
        // displayed FALSE; enabled null and visible TRUE gives TRUE.
        if (!(enabledValue != null ? enabledValue.booleanValue() : true)) {
            this.displayed.setValue(Boolean.FALSE);
        } else {
            this.displayed.setValue(Boolean.valueOf(show));
        }
        super.setVisibleAndEnabled(visible);
    }

    @Override
    public final void onPositionUpdate(ProgressEvent progressEvent) {
        this.captionsActive.setValue(progressEvent.enabled);
    }

    @Override
    public final void attachConfig(PlayerConfig adsConfig) {
        super.attachConfig(adsConfig);
        this.captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);
    }

    @Override
    public final void setAdsVisible(Boolean visible) {
        // The visible value is read before the base call, and a null value counts as hidden.
        // Example: stored TRUE with argument TRUE gives displayed TRUE, while argument FALSE
        // always gives FALSE.
        Boolean visibleValue = (Boolean) this.visible.getValue();
        boolean isVisible = visibleValue != null ? visibleValue.booleanValue() : false;
        if (!visible.booleanValue()) {
            this.displayed.setValue(Boolean.FALSE);
        } else {
            this.displayed.setValue(Boolean.valueOf(isVisible));
        }
        super.setAdsVisible(visible);
    }
}
