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

/**
 * View model for the player chrome; adds a displayed flag that combines the requested visibility
 * with enabled and ad visibility.
 */
public final class ChromeViewModel extends PlayerComponent implements PositionListener {
    public final MutableLiveData captionsActive;
    public final MutableLiveData displayed;
    public EventDispatcher captionEvents;
    public final DataSource dataSource;
    public CastHandlerFactory castHandlerFactory;
    public final ControllerGroup controllerGroup;

    public ChromeViewModel(EventDispatcher viewScheduler, EventDispatcher mediaEvents, DataSource indexer, CastHandlerFactory normalEvents, ControllerGroup timer) {
        super(viewScheduler);
        Boolean bool = Boolean.FALSE;
        this.captionsActive = new MutableLiveData<>(bool);
        this.displayed = new MutableLiveData<>(bool);
        this.captionEvents = mediaEvents;
        this.dataSource = indexer;
        this.castHandlerFactory = normalEvents;
        this.controllerGroup = timer;
    }

    @Override
    public final void addListeners() {
        super.addListeners();
        this.captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);
    }

    @Override
    public final void release() {
        super.release();
        this.captionEvents = null;
        this.castHandlerFactory = null;
    }

    @Override
    public final void setVisibleAndEnabled(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        Boolean bool2 = (Boolean) this.enabled.getValue();
        // A null enabled value counts as enabled; when disabled, displayed stays false whatever is
        // requested.
        if (!(bool2 != null ? bool2.booleanValue() : true)) {
            this.displayed.setValue(Boolean.FALSE);
        } else {
            this.displayed.setValue(Boolean.valueOf(booleanValue));
        }
        // displayed is updated before the base class so its observers see the new value first.
        super.setVisibleAndEnabled(bool);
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
        // Reads visible before super.setAdsVisible runs; a null value counts as not visible.
        Boolean bool = (Boolean) this.visible.getValue();
        boolean isVisible = bool != null ? bool.booleanValue() : false;
        // Hidden ads force displayed false; otherwise displayed follows the current visibility.
        if (!visible.booleanValue()) {
            this.displayed.setValue(Boolean.FALSE);
        } else {
            this.displayed.setValue(Boolean.valueOf(isVisible));
        }
        super.setAdsVisible(visible);
    }
}
