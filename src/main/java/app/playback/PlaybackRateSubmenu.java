/*
 * Builds the playback-speed submenu: the list of rate labels, the selected rate, and whether the
 * menu may appear. bind hides the menu, registers for rate changes, playlist items and TIME
 * events, then calls populateRates, which lists the configured or default rates and enables the
 * menu when there is more than one rate and the UI config allows it. rateMenuVisible is returned
 * as the visible state and follows rate changes, new items and changes of duration, hiding when
 * the duration is -1.0.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import app.controls.ControllerGroup;
import app.dispatch.AccessibilityController;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnPlaybackRateChangedListener;
import listeners.PlaylistItemListener;
import listeners.TimeListener;
import settings.PlayerSettings;
import app.player.PlayerPresenter;

import java.util.ArrayList;
import java.util.Arrays;

public final class PlaybackRateSubmenu extends TrackSelectionPresenter implements OnPlaybackRateChangedListener, PlaylistItemListener, TimeListener {
    public PlayerPresenter presenter;
    public ListenerHandler rateDispatcher;
    public EventDispatcher playlistDispatcher;
    public ListenerHandler timeDispatcher;
    public final ControllerGroup controllerGroup;
    /**
     * Returned by getVisibleState in place of the parent's visibility, so observers of that method
     * see this flag.
     */
    public final MutableLiveData rateMenuVisible = new MutableLiveData<>();
    public double lastDuration = 0.0;
    /**
     * Set only by populateRates; visibility is never true unless this is.
     */
    public boolean rateMenuEnabled = false;

    public PlaybackRateSubmenu(PlayerPresenter presenter, ControllerGroup controllerGroup, ListenerHandler rateDispatcher, EventDispatcher playlistDispatcher, ListenerHandler timeDispatcher, EventDispatcher parentDispatcher, AccessibilityController accessibilityController) {
        // The constructor only stores references; listeners are added in bind.
        super(parentDispatcher, PlayerSettings.SETTINGS_PLAYBACK_SUBMENU, accessibilityController);
        this.presenter = presenter;
        this.controllerGroup = controllerGroup;
        this.rateDispatcher = rateDispatcher;
        this.timeDispatcher = timeDispatcher;
        this.playlistDispatcher = playlistDispatcher;
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent e) {
        // Labels come from String.valueOf(double), e.g. 1.5 becomes "1.5" and 1 becomes "1.0", the
        // same form populateRates uses for the list.
        this.selected.setValue(String.valueOf(e.rate));
        // Re-shows the menu whenever it is enabled, even if a duration of -1.0 had hidden it.
        this.rateMenuVisible.setValue(this.rateMenuEnabled);
    }

    @Override
    public final void unbind() {
        super.unbind();
        this.rateDispatcher.removeListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        this.timeDispatcher.removeListener(SeekEventType.TIME, this);
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        // unbind uses these dispatchers, so it must run before release.
        this.playlistDispatcher = null;
        this.timeDispatcher = null;
        this.rateDispatcher = null;
        this.presenter = null;
    }

    @Override
    public final MutableLiveData getVisibleState() {
        return this.rateMenuVisible;
    }

    public final void populateRates(PlayerConfig config) {
        ArrayList rates = new ArrayList<>();
        double[] configured = config.playbackRates;
        double[] values = PlayerConfig.DEFAULT_PLAYBACK_RATES;
        // Sorts the chosen array in place before it is listed.
        Arrays.sort(configured == null ? values : configured);
        // values ends up as the configured array when set, otherwise the defaults; either way it
        // is the array sorted above.
        double[] configuredRates = config.playbackRates;
        if (configuredRates != null) {
            values = configuredRates;
        }

        int length = values.length;
        boolean enabled = false;

        // E.g. configured {2.0, 0.5, 1.0} is listed as "0.5", "1.0", "2.0".
        for (int index = 0; index < length; index++) {
            rates.add(String.valueOf(values[index]));
        }

        this.levels.setValue(rates);
        // The selection comes from the presenter's current rate, so it can name a rate missing
        // from the list.
        this.selected.setValue(String.valueOf(this.presenter.playbackState.playbackRate));
        // A single rate, or playbackRatesEnabled false, keeps the menu disabled and hidden.
        if (rates.size() > 1 && config.uiConfig.playbackRatesEnabled) {
            enabled = true;
        }

        this.rateMenuEnabled = enabled;
        this.rateMenuVisible.setValue(enabled);
    }

    @Override
    public final void onTime(TimeEvent e) {
        double duration = e.duration;
        // Acts only when the duration changes. lastDuration starts at 0.0 and is reset on item
        // change, so a first duration of 0 is ignored.
        if (duration == this.lastDuration) {
            return;
        }
        this.lastDuration = duration;
        // A new duration of -1.0 hides the menu; any other new value shows it only when
        // rateMenuEnabled.
        this.rateMenuVisible.setValue(duration != -1.0 && this.rateMenuEnabled);
    }

    @Override
    public final void bind(PlayerConfig config) {
        super.bind(config);
        // Hidden before the listeners register; populateRates then sets the real value.
        this.rateMenuVisible.setValue(Boolean.FALSE);
        this.rateDispatcher.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.timeDispatcher.addListener(SeekEventType.TIME, this);
        this.populateRates(config);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent e) {
        // The hide is brief: populateRates immediately sets visibility back to rateMenuEnabled
        // from the presenter's config. The new item's first duration then applies again, so a
        // live item (-1.0) hides the menu even after another live item.
        this.rateMenuVisible.setValue(Boolean.FALSE);
        this.lastDuration = 0.0;
        this.populateRates(this.config);
    }
}
