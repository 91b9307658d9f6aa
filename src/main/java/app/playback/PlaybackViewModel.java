/*
 * Drives the playback controls as LiveData toggles (play, pause, next, rewind, forward, spinner,
 * status icon, start, title, description, captions, next-up) and sets overall controls visibility
 * through setVisibleAndEnabled. One object listens to the setup, player, playlist, time, ad,
 * caption and controls dispatchers. attachConfig resets every toggle and registers, addListeners
 * unregisters and clears config, and release drops the dispatcher references. Flags such as
 * hasError, needsControlsSync, adBreakActive, isLive and isDvr carry state from one event to the
 * next, so later handlers can decide what to show.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import app.controls.ControllerGroup;
import app.dispatch.AccessibilityController;
import app.dispatch.DispatchHandler;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import app.events.AnalyticsEventTask;
import com.jwplayer.pub.api.events.FullscreenEvent;
import app.events.MediaChangeEvent;
import app.events.PlaybackEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import app.events.ProgressEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import app.events.SetupEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import eventtypes.AdvertisingEventType;
import eventtypes.CaptionEventType;
import eventtypes.ControlsEventType;
import eventtypes.GeneralEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;
import ui.HeaderBinding;
import app.items.ItemHandler;
import app.layout.ViewportHelper;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import app.listeners.AdDisabledListener;
import app.listeners.AdErrorListener;
import app.listeners.MediaChangeListener;
import app.listeners.PlayerSetupListener;
import listeners.PlaylistListener;
import listeners.PlaylistItemListener;
import listeners.PositionListener;
import app.listeners.RefreshListener;
import app.listeners.ReplayListener;
import listeners.ResetListener;
import listeners.SeekListener;
import app.listeners.SetupListener;
import listeners.TimeListener;
import app.listeners.UserActivityListener;
import app.media.MediaMetadata;
import app.player.PlaybackState;
import app.player.PlayerPresenter;

public final class PlaybackViewModel extends BaseViewModel implements AdBreakEndListener, AdBreakStartListener, UserActivityListener, SetupListener, AdErrorListener, PositionListener, SeekListener, ReplayListener, PlaylistItemListener, RefreshListener, AdDisabledListener, PlayerSetupListener, ResetListener, TimeListener, PlaylistListener, MediaChangeListener {
    public PlayerConfig config;
    public boolean nextUpEnabled;
    public boolean showNextUp;
    /**
     * Set by onAdError and onReset and cleared only by prepareForLoad; while it is set,
     * onPositionUpdate keeps the title and description hidden.
     */
    public boolean hasError = false;
    /**
     * A one-shot request, set by prepareForLoad and onAdBreakEnd. It makes the next refreshState
     * recompute controls visibility and call syncControls, then clears itself.
     */
    public boolean needsControlsSync = false;
    /**
     * True between ad break start and end; onSeek keeps the controls hidden while it is set.
     */
    public boolean adBreakActive = false;
    public boolean completed = false;
    /**
     * isLive and isDvr come from the duration sentinels in onTime and let it skip repeat events.
     * isLive also stops refreshState and onPlaylistItem from showing rewind and forward.
     */
    public boolean isLive = false;
    public boolean isDvr = false;
    public int itemIndex = 0;
    /**
     * Filled by onPlaylist; next is shown only when this exceeds 1.
     */
    public int playlistSize = 0;
    public final PlaybackState playbackState;
    public final MutableLiveData playVisible;
    public final MutableLiveData pauseVisible;
    public final MutableLiveData nextVisible;
    public final MutableLiveData rewindVisible;
    public final MutableLiveData forwardVisible;
    public final MutableLiveData loadingVisible;
    public final MutableLiveData statusIconVisible;
    public final MutableLiveData captionsAvailable;
    public final MutableLiveData title;
    public final MutableLiveData titleVisible;
    public final MutableLiveData description;
    public final MutableLiveData descriptionVisible;
    public final MutableLiveData nextUpVisible;
    public final MutableLiveData captionsActive;
    public final MutableLiveData startVisible;
    public DispatchHandler dispatchHandler;
    public PlayerPresenter playerPresenter;
    public final ControllerGroup controllerGroup;
    public HeaderBinding headerBinding;
    public ListenerHandler playerEvents;
    public EventDispatcher playlistEvents;
    public ListenerHandler timeEvents;
    public EventDispatcher setupEvents;
    public EventDispatcher adEvents;
    public EventDispatcher captionEvents;
    public final EventDispatcher controlsEvents;

    public PlaybackViewModel(ItemHandler itemHandler, PlayerPresenter playerPresenter, ControllerGroup controllerGroup, HeaderBinding headerBinding, EventDispatcher setupEvents, EventDispatcher viewEvents, ListenerHandler playerEvents, EventDispatcher playlistEvents, ListenerHandler timeEvents, EventDispatcher adEvents, EventDispatcher captionEvents, EventDispatcher controlsEvents, AccessibilityController accessibilityController, AccessibilityController parentAccessibilityController, PlaybackState playbackState, DispatchHandler dispatchHandler) {
        // Toggles hold no value until attachConfig sets them, so observers attached earlier see
        // null first.
        super(viewEvents, parentAccessibilityController, itemHandler, accessibilityController, playbackState);
        this.playbackState = playbackState;
        this.playVisible = new MutableLiveData<>();
        this.pauseVisible = new MutableLiveData<>();
        this.nextVisible = new MutableLiveData<>();
        this.rewindVisible = new MutableLiveData<>();
        this.forwardVisible = new MutableLiveData<>();
        this.loadingVisible = new MutableLiveData<>();
        this.statusIconVisible = new MutableLiveData<>();
        this.captionsAvailable = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.titleVisible = new MutableLiveData<>();
        this.description = new MutableLiveData<>();
        this.descriptionVisible = new MutableLiveData<>();
        this.nextUpVisible = new MutableLiveData<>();
        this.captionsActive = new MutableLiveData<>();
        this.startVisible = new MutableLiveData<>();
        this.dispatchHandler = dispatchHandler;
        this.playerPresenter = playerPresenter;
        this.controllerGroup = controllerGroup;
        this.headerBinding = headerBinding;
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
        this.setupEvents = setupEvents;
        this.adEvents = adEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
    }

    @Override
    public final void addListeners() {
        // Unregisters every event type that attachConfig registers, including CONTROLS.
        super.addListeners();
        this.setupEvents.removeListener(GeneralEventType.SETUP_ERROR, this);
        this.setupEvents.removeListener(GeneralEventType.READY, this);
        this.playerEvents.removeListener(PlayerEventType.PLAY, this);
        this.playerEvents.removeListener(PlayerEventType.PAUSE, this);
        this.playerEvents.removeListener(PlayerEventType.ERROR, this);
        this.playerEvents.removeListener(PlayerEventType.BUFFER, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        this.timeEvents.removeListener(SeekEventType.SEEK, this);
        this.timeEvents.removeListener(SeekEventType.SEEKED, this);
        this.timeEvents.removeListener(SeekEventType.TIME, this);
        this.adEvents.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdvertisingEventType.AD_BREAK_END, this);
        this.captionEvents.removeListener(CaptionEventType.CAPTIONS_CHANGED, this);
        this.controlsEvents.removeListener(ControlsEventType.CONTROLS, this);
        // Cleared after unregistering; attachConfig sets it again before registering, and every
        // method that reads config.displayTitle needs it set first.
        this.config = null;
    }

    @Override
    public final void attachConfig(PlayerConfig adsConfig) {
        super.attachConfig(adsConfig);
        // Stored before any registration below, so handlers fired once registered can already read
        // it.
        this.config = adsConfig;
        Boolean off = Boolean.FALSE;
        // Every toggle is cleared except startVisible, which is turned on, so a fresh config
        // starts from the start-button state.
        this.playVisible.setValue(off);
        this.pauseVisible.setValue(off);
        this.nextVisible.setValue(off);
        this.rewindVisible.setValue(off);
        this.loadingVisible.setValue(off);
        this.forwardVisible.setValue(off);
        this.statusIconVisible.setValue(off);
        this.captionsAvailable.setValue(off);
        this.captionsActive.setValue(off);
        this.startVisible.setValue(Boolean.TRUE);
        // The add calls mirror the remove calls in addListeners one for one; keep the two lists
        // matched when adding an event type.
        this.setupEvents.addListener(GeneralEventType.READY, this);
        this.setupEvents.addListener(GeneralEventType.SETUP_ERROR, this);
        this.playerEvents.addListener(PlayerEventType.ERROR, this);
        this.playerEvents.addListener(PlayerEventType.PLAY, this);
        this.playerEvents.addListener(PlayerEventType.PAUSE, this);
        this.playerEvents.addListener(PlayerEventType.BUFFER, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.timeEvents.addListener(SeekEventType.SEEKED, this);
        this.timeEvents.addListener(SeekEventType.SEEK, this);
        this.timeEvents.addListener(SeekEventType.TIME, this);
        this.adEvents.addListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdvertisingEventType.AD_BREAK_END, this);
        this.captionEvents.addListener(CaptionEventType.CAPTIONS_CHANGED, this);
        // Only CONTROLS is removed right before being added; the other event types rely on
        // addListeners having removed them first.
        ControlsEventType controlsType = ControlsEventType.CONTROLS;
        this.controlsEvents.removeListener(controlsType, this);
        this.controlsEvents.addListener(controlsType, this);
        this.title.setValue("");
        this.description.setValue("");
        Boolean displayTitle = adsConfig.displayTitle;
        // A null displayTitle or displayDescription counts as true, so title and description show
        // unless the config turns them off. The handlers below use the same default.
        this.titleVisible.setValue(Boolean.valueOf(displayTitle != null ? displayTitle.booleanValue() : true));
        Boolean displayDescription = adsConfig.displayDescription;
        this.descriptionVisible.setValue(Boolean.valueOf(displayDescription != null ? displayDescription.booleanValue() : true));
        // uiConfig must be non-null here, or this line throws.
        this.showNextUp = adsConfig.uiConfig.showNextUp;
    }

    @Override
    public final void onSetupComplete(FullscreenEvent fullscreenEvent) {
        MutableLiveData loadingVisible = this.loadingVisible;
        // loadingVisible is read before it is cleared below, so rewind and forward appear only if
        // the spinner was off when this event arrived. Example: with the spinner on, rewind and
        // forward become FALSE.
        Boolean value = (Boolean) loadingVisible.getValue();
        boolean loading = value != null ? value.booleanValue() : false;
        this.nextVisible.setValue(Boolean.valueOf(this.playlistSize > 1));
        boolean notLoading = !loading;
        this.rewindVisible.setValue(Boolean.valueOf(notLoading));
        this.forwardVisible.setValue(Boolean.valueOf(notLoading));
        Boolean off = Boolean.FALSE;
        loadingVisible.setValue(off);
        this.playVisible.setValue(off);
        this.pauseVisible.setValue(off);
        Boolean on = Boolean.TRUE;
        this.statusIconVisible.setValue(on);
        // Fullscreen keeps play and pause hidden with the status icon on; otherwise play is shown
        // and the status icon is turned back off.
        if (!fullscreenEvent.fullscreen) {
            this.playVisible.setValue(on);
            this.pauseVisible.setValue(off);
            this.statusIconVisible.setValue(off);
        }
        setVisibleAndEnabled(Boolean.valueOf(shouldShowControls()));
    }

    @Override
    public final void onItemReset() {
        // Resets to a loading state: spinner on, every button and the start button off, and title
        // and description back to their config defaults. Controls stay shown unless an ad is
        // playing or the user is active. config must be set.
        this.completed = false;
        boolean adPlaying = this.playbackState.adPlaying;
        setVisibleAndEnabled(Boolean.valueOf(!(adPlaying || this.userActive)));
        this.loadingVisible.setValue(Boolean.TRUE);
        Boolean off = Boolean.FALSE;
        this.playVisible.setValue(off);
        this.pauseVisible.setValue(off);
        this.nextVisible.setValue(off);
        this.rewindVisible.setValue(off);
        this.forwardVisible.setValue(off);
        this.statusIconVisible.setValue(off);
        Boolean displayTitle = this.config.displayTitle;
        this.titleVisible.setValue(Boolean.valueOf(displayTitle != null ? displayTitle.booleanValue() : true));
        Boolean displayDescription = this.config.displayDescription;
        this.descriptionVisible.setValue(Boolean.valueOf(displayDescription != null ? displayDescription.booleanValue() : true));
        this.startVisible.setValue(off);
    }

    public final void prepareForLoad() {
        // Clears the error and user activity, marks the item completed and requests a controls
        // sync on the next refreshState. It then shows play and start with the title, description
        // and next-up hidden, and forces the controls visible without checking ad or user state.
        this.hasError = false;
        this.userActive = false;
        this.completed = true;
        this.needsControlsSync = true;
        Boolean on = Boolean.TRUE;
        this.playVisible.setValue(on);
        Boolean off = Boolean.FALSE;
        this.pauseVisible.setValue(off);
        this.loadingVisible.setValue(off);
        this.statusIconVisible.setValue(off);
        this.nextVisible.setValue(off);
        this.rewindVisible.setValue(off);
        this.forwardVisible.setValue(off);
        this.startVisible.setValue(on);
        this.titleVisible.setValue(off);
        this.descriptionVisible.setValue(off);
        this.nextUpVisible.setValue(off);
        setVisibleAndEnabled(on);
    }

    public final void resetControls() {
        // Used by the error paths after hasError is set: overall visibility follows
        // shouldShowControls, and every button, including start and next-up, is hidden.
        setVisibleAndEnabled(Boolean.valueOf(shouldShowControls()));
        Boolean off = Boolean.FALSE;
        this.nextVisible.setValue(off);
        this.rewindVisible.setValue(off);
        this.forwardVisible.setValue(off);
        this.loadingVisible.setValue(off);
        this.statusIconVisible.setValue(off);
        this.playVisible.setValue(off);
        this.pauseVisible.setValue(off);
        this.nextUpVisible.setValue(off);
        this.startVisible.setValue(off);
    }

    @Override
    public final void onTime(TimeEvent timeUpdateEvent) {
        // A duration of exactly -1 marks a live stream and anything below -1 a DVR stream. A
        // repeat event of the kind already recorded returns here without touching the buttons.
        double duration = timeUpdateEvent.duration;
        if ((duration == -1.0d && this.isLive) || (duration < -1.0d && this.isDvr)) {
            return;
        }
        MutableLiveData forwardVisible = this.forwardVisible;
        MutableLiveData rewindVisible = this.rewindVisible;
        // Example: the first -30 sets isDvr and shows rewind and forward, and further -30 events
        // return early. A first -1 leaves isDvr false, sets isLive and hides both. A positive
        // duration clears both flags and leaves the buttons alone.
        if (duration < -1.0d) {
            this.isDvr = true;
            Boolean on = Boolean.TRUE;
            rewindVisible.setValue(on);
            forwardVisible.setValue(on);
        } else {
            this.isDvr = false;
        }
        if (timeUpdateEvent.duration == -1.0d) {
            this.isLive = true;
            Boolean off = Boolean.FALSE;
            rewindVisible.setValue(off);
            forwardVisible.setValue(off);
            return;
        }
        this.isLive = false;
    }

    @Override
    public final void onAdError(PlaybackEvent playbackEvent) {
        // Records the error so onPositionUpdate keeps the title and description hidden, then hides
        // every control button.
        this.hasError = true;
        resetControls();
    }

    public final boolean shouldShowControls() {
        PlaybackState playbackState = this.playbackState;
        int state = playbackState.state;
        // Controls show when the state is 2, 4, 5 or 6 or the player is fullscreen, and in either
        // case no ad is playing and the user is not active. Example: state 3 out of fullscreen
        // gives false; state 3 in fullscreen with no ad and no activity gives true.
        return (state == 2 || state == 6 || playbackState.fullscreen || state == 4 || state == 5) && !playbackState.adPlaying && !this.userActive;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Visibility is not recomputed here; the sync waits for the next refreshState, which reads
        // needsControlsSync.
        this.adBreakActive = false;
        this.needsControlsSync = true;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Hides the start button and all controls for the break; onSeek also checks adBreakActive,
        // so a seek during the break does not show them again.
        this.adBreakActive = true;
        Boolean off = Boolean.FALSE;
        this.startVisible.setValue(off);
        setVisibleAndEnabled(off);
    }

    @Override
    public final void onReset(AnalyticsEventTask resetEvent) {
        // Handled like an ad error: the error flag is set and the buttons are hidden.
        this.hasError = true;
        resetControls();
    }

    @Override
    public final void setUserActive(boolean active) {
        // Returns early when the value is unchanged, so visibility is recomputed only on a real
        // change. Because shouldShowControls requires userActive to be false, turning activity on
        // hides the controls.
        if (this.userActive == active) {
            return;
        }
        this.userActive = active;
        setVisibleAndEnabled(Boolean.valueOf(shouldShowControls()));
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        // Unlike shouldShowControls, this ignores the player state and fullscreen and also checks
        // adBreakActive. Among the buttons, only the status icon shows during a seek.
        setVisibleAndEnabled(Boolean.valueOf(!this.playbackState.adPlaying && !this.userActive && !this.adBreakActive));
        Boolean off = Boolean.FALSE;
        this.loadingVisible.setValue(off);
        this.playVisible.setValue(off);
        this.pauseVisible.setValue(off);
        this.statusIconVisible.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlayerSetup(SetupEvent setupEvent) {
        // Shows the controls when playerPresenter has no castClient or castClient.a() returns
        // false; otherwise visibility is left unchanged. onAdDisabled uses the same check to hide
        // them.
        com.jwplayer.a.g_2 loadState = this.playerPresenter.castClient;
        if (loadState == null || !loadState.a()) {
            setVisibleAndEnabled(Boolean.TRUE);
        }
    }

    @Override
    public final void onReplay() {
        // A replay resets the toggles and flags exactly as prepareForLoad does.
        prepareForLoad();
    }

    @Override
    public final void refreshState() {
        // Switches to the playing layout: pause shown, play and start hidden, and next shown for
        // playlists longer than 1. Rewind and forward are turned on only for non-live streams;
        // otherwise they keep their value.
        this.completed = false;
        Boolean off = Boolean.FALSE;
        this.startVisible.setValue(off);
        this.playVisible.setValue(off);
        Boolean on = Boolean.TRUE;
        this.pauseVisible.setValue(on);
        if (!this.isLive) {
            this.rewindVisible.setValue(on);
            this.forwardVisible.setValue(on);
        }
        this.statusIconVisible.setValue(off);
        this.loadingVisible.setValue(off);
        this.nextVisible.setValue(Boolean.valueOf(this.playlistSize > 1));
        Boolean displayTitle = this.config.displayTitle;
        // Title and description also hide while the viewport helper reports a collapsed layout, so
        // config TRUE with a collapsed layout gives FALSE. layoutRef.helper must be a
        // ViewportHelper for the cast to succeed.
        this.titleVisible.setValue(Boolean.valueOf((displayTitle != null ? displayTitle.booleanValue() : true) && !((ViewportHelper) this.playerPresenter.layoutRef.helper).isCollapsed()));
        Boolean displayDescription = this.config.displayDescription;
        this.descriptionVisible.setValue(Boolean.valueOf((displayDescription != null ? displayDescription.booleanValue() : true) && !((ViewportHelper) this.playerPresenter.layoutRef.helper).isCollapsed()));
        this.nextUpVisible.setValue(Boolean.valueOf(this.nextUpEnabled));
        // The flag is cleared before syncing, so the sync runs once per request and not on every
        // refresh.
        if (this.needsControlsSync) {
            this.needsControlsSync = false;
            setVisibleAndEnabled(Boolean.valueOf(!this.playbackState.adPlaying && !this.userActive));
            syncControls();
        }
    }

    @Override
    public final void onPositionUpdate(ProgressEvent progressEvent) {
        // Both caption flags follow the event's enabled value. Title and description follow the
        // config default but stay hidden while hasError is set.
        this.captionsActive.setValue(progressEvent.enabled);
        this.captionsAvailable.setValue(progressEvent.enabled);
        Boolean displayTitle = this.config.displayTitle;
        this.titleVisible.setValue(Boolean.valueOf((displayTitle != null ? displayTitle.booleanValue() : true) && !this.hasError));
        Boolean displayDescription = this.config.displayDescription;
        this.descriptionVisible.setValue(Boolean.valueOf((displayDescription != null ? displayDescription.booleanValue() : true) && !this.hasError));
    }

    @Override
    public final void onMediaChanged(MediaChangeEvent mediaChangeEvent) {
        MediaMetadata mediaMetadata = mediaChangeEvent.metadata;
        String titleText = mediaMetadata.title;
        // A null title or description becomes an empty string, so observers never receive null for
        // these two values.
        if (titleText == null) {
            titleText = "";
        }
        String descriptionText = mediaMetadata.description;
        if (descriptionText == null) {
            descriptionText = "";
        }
        this.title.setValue(titleText);
        this.description.setValue(descriptionText);
        this.itemIndex = mediaChangeEvent.index;
        // userActive is cleared directly rather than through setUserActive, so controls visibility
        // is not recomputed here.
        this.userActive = false;
    }

    @Override
    public final void onAdDisabled(AnalyticsEventTask analyticsEventTask) {
        com.jwplayer.a.g_2 loadState = this.playerPresenter.castClient;
        if (loadState == null || !loadState.a()) {
            setVisibleAndEnabled(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistChangeEvent) {
        // Only the size is kept; it decides later whether next is shown.
        this.playlistSize = playlistChangeEvent.playlist.size();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Controls show unless an ad is playing or the user is active. A new item shows play, with
        // pause, the status icon and the spinner hidden.
        setVisibleAndEnabled(Boolean.valueOf(!(this.playbackState.adPlaying || this.userActive)));
        Boolean on = Boolean.TRUE;
        this.playVisible.setValue(on);
        Boolean off = Boolean.FALSE;
        this.pauseVisible.setValue(off);
        this.statusIconVisible.setValue(off);
        this.loadingVisible.setValue(off);
        this.nextVisible.setValue(Boolean.valueOf(this.playlistSize > 1));
        // For live streams, rewind and forward keep whatever onTime last set.
        if (!this.isLive) {
            this.rewindVisible.setValue(on);
            this.forwardVisible.setValue(on);
        }
    }

    @Override
    public final void release() {
        // Drops the presenter and dispatcher references, while the final controlsEvents and
        // controllerGroup stay set. A later attachConfig, addListeners or handler that uses
        // playerPresenter would throw.
        super.release();
        this.playerPresenter = null;
        this.headerBinding = null;
        this.playerEvents = null;
        this.playlistEvents = null;
        this.timeEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.captionEvents = null;
        this.dispatchHandler = null;
    }
}
