/*
 * Shows and enables the component only while an ad break config is present and no ad break is
 * playing. setup copies the config's adBreak, publishes its presence to hasAdBreak, sets the
 * initial visibility, and registers for ad break start and end on adBreakEvents. The ad break
 * events then hide the component and restore it. activate defers to the base class only when a
 * config exists and is enabled, and release drops the dispatcher.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import config.AdBreakConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import dispatch.EventDispatcher;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import eventtypes.AdEventType;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import media.MediaController;
import state.ControllerState;
import ui.UiHelper;

public final class AdBreakState extends ComponentBase implements AdBreakEndListener, AdBreakStartListener {
    public MutableLiveData hasAdBreak;
    public AdBreakConfig adBreak;
    public EventDispatcher adBreakEvents;

    public AdBreakState(EventDispatcher events, UiHelper firstHelper, MediaController mediaController, UiHelper secondHelper, ControllerState controllerState) {
        super(events, firstHelper, mediaController, secondHelper, controllerState);
    }

    @Override
    public final void addListeners() {
        super.addListeners();
        this.adBreakEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adBreakEvents.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Visibility comes back only when a config is present, so with no adBreak config the
        // component stays hidden after the break as well as during it.
        this.setVisibleAndEnabled(this.adBreak != null);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        this.setVisibleAndEnabled(Boolean.FALSE);
    }

    @Override
    public final void activate() {
        AdBreakConfig config = this.adBreak;
        // A null config and one with enabled set to false both skip the base activation, leaving
        // the component inactive.
        if (config != null && config.enabled) {
            super.activate();
        }
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        this.adBreak = config.adBreak;
        this.hasAdBreak.setValue(this.adBreak != null);
        this.setVisibleAndEnabled(this.adBreak != null);
        // Registration comes after adBreak and visibility are set, so the first start or end event
        // already sees the stored config.
        this.adBreakEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adBreakEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        super.release();
        // After release the dispatcher is null, so calling setup again without reassigning
        // adBreakEvents would throw NullPointerException.
        this.adBreakEvents = null;
    }
}
