/*
 * Turns player, playlist, time, caption, ad, cast and setup events into LiveData fields that the
 * player UI observes, and decides when the controls are visible. setup seeds defaults from the
 * PlayerConfig and registers on each dispatcher, on the cast state, on the view tracker and on the
 * settings hub's visibleLive. release nulls the dispatchers, model and tracker, so setup cannot
 * run again afterwards. Most visibility decisions share one rule: show unless the controller is
 * locked or cast controls are showing. controlsSuppressed adds a hold that ad break start and
 * playlist completion set and only play clears. Time and seeked events feed updateTimeline, which
 * classifies the stream and derives seekability.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.PlayerApi;
import jsbridge.PlayerBridge;
import cast.CastControlsListener;
import components.ComponentEvent;
import components.ComponentListener;
import settings.PlayerSettings;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import config.UiGroupConfig;
import core.CoreOptions;
import core.CoreServices;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import dvr.DvrWindow;
import engine.PlaybackController;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import events.AutoplayEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import events.EndOfStreamEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import events.PlaybackStateEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import eventtypes.AdEventType;
import eventtypes.CaptionsEventType;
import eventtypes.FullscreenEventType;
import eventtypes.MuteEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SetupEventType;
import eventtypes.TimeEventType;
import eventtypes.VolumeEventType;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.AutoplayListener;
import listeners.BufferChangeListener;
import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;
import listeners.EndOfStreamListener;
import listeners.ErrorListener;
import listeners.NextItemListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaybackStateListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.RelatedPlaylistListener;
import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;
import media.MediaController;
import media.StreamType;
import nextup.NextItemEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import related.RelatedPlaylistEvent;
import sdk.SdkPlayer;
import seekrange.SeekRangeEventType;
import seekrange.SeekRangeListener;
import state.ControllerState;
import state.PlayerModel;
import tracking.ViewTracker;
import tracking.ViewTrackerListener;
import tracks.Track;
import ui.ComponentProvider;
import ui.ComponentStore;
import app.dispatch.SwitchRunnable;
import ui.UiController;
import ui.UiHelper;
import util.TypeUtils;
import app.webinterface.WebResultListener;

import java.util.ArrayList;
import java.util.List;

public final class PlayerViewModel extends ComponentBase implements SeekRangeListener, ComponentListener,
        AdBreakEndListener, AdBreakStartListener, BufferChangeListener, CaptionsChangedListener,
        CaptionsListListener, EndOfStreamListener, ErrorListener, AutoplayListener, NextItemListener,
        PauseListener, PlaybackStateListener, PlayListener, PlaylistListener, PlaylistCompleteListener,
        PlaylistItemListener, ReadyListener, RelatedPlaylistListener, SeekListener, SeekedListener,
        SetupErrorListener, TimeListener, CastControlsListener, ViewTrackerListener, WebResultListener {
    public boolean displayTitle;
    public boolean displayDescription;
    /**
     * Hold on the controls: set by ad break start and playlist complete, cleared only in onPlay;
     * while it is true, onReady keeps the controls hidden.
     */
    public boolean controlsSuppressed = false;
    /**
     * currentItemIndex and playlistSize feed updateNextItemAvailable; both are 0 until the first
     * playlist item and playlist events arrive.
     */
    public int currentItemIndex = 0;
    public int playlistSize = 0;
    /**
     * Index of the active caption track; hasCaptionSelected is true only for an index above 0, so
     * track 0 counts as no selection.
     */
    public int currentCaptionIndex = 0;
    public ListenerHandler playerEvents;
    public EventDispatcher playlistEvents;
    public EventDispatcher muteEvents;
    public final EventDispatcher volumeEvents;
    public ListenerHandler timeEvents;
    public EventDispatcher captionEvents;
    public EventDispatcher fullscreenEvents;
    public EventDispatcher setupEvents;
    public final PlayerApi playerApi;
    public EventDispatcher adEvents;
    public PlayerModel playerModel;
    public final ControllerState controllerState;
    public final CoreServices coreServices;
    public ViewTracker viewTracker;
    public final UiController uiController;
    public final ComponentProvider componentProvider;
    public final PlayerStateHub playerStateHub;
    public final Handler handler;
    public final PlayerBridge playerBridge;
    public EventDispatcher seekRangeEvents;
    public final ComponentProvider componentRegistry;
    public CoreOptions coreOptions;
    public final MutableLiveData positionSeconds;
    public final MutableLiveData durationSeconds;
    public final MutableLiveData isEndOfStream;
    public final MutableLiveData hasCaptionTracks;
    public final MutableLiveData hasCaptionSelected;
    public final MutableLiveData isBuffering;
    public final MutableLiveData isLive;
    public final MutableLiveData isDvr;
    public final MutableLiveData streamType;
    public final MutableLiveData canSeek;
    public final MutableLiveData hasMultiplePlaylistItems;
    public final MutableLiveData isPlayerReady;
    public final MutableLiveData isCasting;
    public final MutableLiveData showsPlaybackControls;
    public final MutableLiveData nextUpEnabled;
    public final MutableLiveData isAutoplayEnabled;
    public final MutableLiveData bufferedPosition;
    public final MutableLiveData playlistItems;
    public final MutableLiveData controllerState2;
    public final MutableLiveData auxiliaryState;
    public final MutableLiveData captionTracks;
    public final MutableLiveData playbackState;
    public final MutableLiveData duration;
    public final MutableLiveData isFullscreen;
    public final MutableLiveData isSeeking;
    public final MutableLiveData title;
    public final MutableLiveData description;

    public PlayerViewModel(Handler handler, MediaController mediaController, PlayerModel playerModel,
            CoreServices coreServices, ViewTracker viewTracker, EventDispatcher setupEvents,
            ListenerHandler playerEvents, EventDispatcher playlistEvents, EventDispatcher muteEvents,
            EventDispatcher volumeEvents, ListenerHandler timeEvents, EventDispatcher captionEvents,
            EventDispatcher fullscreenEvents, EventDispatcher baseEvents, PlayerApi playerApi,
            EventDispatcher adEvents, UiController uiController, ComponentProvider componentProvider,
            PlayerStateHub playerStateHub, UiHelper firstHelper, UiHelper secondHelper, PlayerBridge playerBridge,
            EventDispatcher seekRangeEvents, ControllerState baseState, ComponentProvider componentRegistry,
            CoreOptions coreOptions) {
        super(baseEvents, secondHelper, mediaController, firstHelper, baseState);
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.volumeEvents = volumeEvents;
        this.timeEvents = timeEvents;
        this.captionEvents = captionEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.setupEvents = setupEvents;
        this.playerApi = playerApi;
        this.adEvents = adEvents;
        this.playerModel = playerModel;
        // Taken from playerModel rather than from the baseState argument, and kept after release
        // nulls playerModel, so the visibility checks can still read it.
        controllerState = playerModel.controllerState;
        this.coreServices = coreServices;
        this.viewTracker = viewTracker;
        this.uiController = uiController;
        this.componentProvider = componentProvider;
        this.playerStateHub = playerStateHub;
        this.handler = handler;
        this.playerBridge = playerBridge;
        this.seekRangeEvents = seekRangeEvents;
        this.componentRegistry = componentRegistry;
        this.coreOptions = coreOptions;
        positionSeconds = new MutableLiveData<>();
        durationSeconds = new MutableLiveData<>();
        isEndOfStream = new MutableLiveData<>();
        hasCaptionTracks = new MutableLiveData<>();
        hasCaptionSelected = new MutableLiveData<>();
        isBuffering = new MutableLiveData<>();
        isLive = new MutableLiveData<>();
        isDvr = new MutableLiveData<>();
        streamType = new MutableLiveData<>();
        canSeek = new MutableLiveData<>();
        hasMultiplePlaylistItems = new MutableLiveData<>();
        isPlayerReady = new MutableLiveData<>();
        isCasting = new MutableLiveData<>();
        showsPlaybackControls = new MutableLiveData<>();
        nextUpEnabled = new MutableLiveData<>();
        isAutoplayEnabled = new MutableLiveData<>();
        bufferedPosition = new MutableLiveData<>();
        playlistItems = new MutableLiveData<>();
        controllerState2 = new MutableLiveData<>();
        auxiliaryState = new MutableLiveData<>();
        captionTracks = new MutableLiveData<>();
        playbackState = new MutableLiveData<>();
        duration = new MutableLiveData<>();
        isFullscreen = new MutableLiveData<>();
        isSeeking = new MutableLiveData<>();
        title = new MutableLiveData<>();
        description = new MutableLiveData<>();
    }

    @Override
    public final void onPlaybackState(PlaybackStateEvent event) {
        this.playbackState.setValue(event.state);
    }

    @Override
    public final void addListeners() {
        super.addListeners();
        setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        setupEvents.removeListener(SetupEventType.READY, this);
        playerEvents.removeListener(PlayerEventType.FIRST_FRAME, this);
        playerEvents.removeListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        playerEvents.removeListener(PlayerEventType.PLAY, this);
        playerEvents.removeListener(PlayerEventType.BUFFER, this);
        playerEvents.removeListener(PlayerEventType.PAUSE, this);
        playerEvents.removeListener(PlayerEventType.ERROR, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        muteEvents.removeListener(MuteEventType.MUTE, this);
        VolumeEventType volumeType = VolumeEventType.VOLUME;
        volumeEvents.removeListener(volumeType, this);
        timeEvents.removeListener(TimeEventType.SEEK, this);
        timeEvents.removeListener(TimeEventType.SEEKED, this);
        timeEvents.removeListener(TimeEventType.TIME, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        seekRangeEvents.removeListener(SeekRangeEventType.SEEK_RANGE, this);
        playerModel.castState.listeners.remove(this);
        viewTracker.listeners.remove(this);
        playerStateHub.visibleLive.removeObserver(toggleObserver);
    }

    @Override
    public final void release() {
        super.release();
        playerEvents = null;
        playlistEvents = null;
        muteEvents = null;
        timeEvents = null;
        captionEvents = null;
        fullscreenEvents = null;
        setupEvents = null;
        adEvents = null;
        seekRangeEvents = null;
        playerModel = null;
        coreOptions = null;
        viewTracker = null;
    }

    @Override
    public final void refreshVisibility() {
        // Shared visibility rule: for example, unlocked with cast controls showing gives hidden,
        // and unlocked with no cast controls gives shown.
        setVisibleAndEnabled(!(controllerState.locked || isCastControlsVisible));
    }

    public final void updateTimeline(double position, double totalDuration) {
        // A duration of -1 marks a live stream, anything below it a DVR stream.
        if (totalDuration == -1.0d) {
            this.isLive.setValue(Boolean.TRUE);
            this.isDvr.setValue(Boolean.FALSE);
            this.streamType.setValue(StreamType.LIVE);
        } else if (totalDuration < -1.0d) {
            this.isDvr.setValue(Boolean.TRUE);
            this.isLive.setValue(Boolean.FALSE);
            this.streamType.setValue(StreamType.DVR);
        } else {
            this.streamType.setValue(StreamType.VOD);
            this.isLive.setValue(Boolean.FALSE);
            this.isDvr.setValue(Boolean.FALSE);
        }
        // durationSeconds keeps the raw value, including the negative DVR durations, while
        // positionSeconds below is normalised.
        this.durationSeconds.setValue(totalDuration);
        DvrWindow dvrWindow = (DvrWindow) this.duration.getValue();
        // Without a DvrWindow value the seek threshold defaults to 30 seconds.
        long threshold = dvrWindow != null ? dvrWindow.minimumSeconds : 30L;
        // Negative positions are measured back from the end of the window.
        if (position < 0.0d) {
            position += Math.abs(totalDuration);
        }
        this.positionSeconds.setValue(position);
        // Live streams (duration -1) are always seekable. Otherwise the position must reach the
        // threshold: a DVR duration of -120 with position -20 becomes 100, and 100 >= 30 allows
        // seeking, while a VOD position of 12 with the default 30 gives false.
        this.canSeek.setValue(totalDuration == -1.0d || position >= ((double) threshold));
    }

    public final void updateNextItemAvailable() {
        int index = this.currentItemIndex;
        // Next up needs both a following item and autoplay. For example, index 2 in a playlist of
        // 3 gives 2 < 2, which is false, and a null autoplay value counts as false.
        boolean hasNext = index < this.playlistSize - 1;
        Boolean autoplay = (Boolean) this.isAutoplayEnabled.getValue();
        boolean autoplayEnabled = autoplay != null ? autoplay.booleanValue() : false;
        MutableLiveData nextUp = this.nextUpEnabled;
        nextUp.setValue(Boolean.valueOf(autoplayEnabled && hasNext));
    }

    @Override
    public final void onTime(TimeEvent event) {
        updateTimeline(event.position, event.duration);
    }

    @Override
    public final void onError(ErrorEvent event) {
        handleError();
    }

    public final void handleError() {
        // Errors show the controls under the shared rule and pin the controls display.
        setVisibleAndEnabled(!(controllerState.locked || isCastControlsVisible));
        controlsDisplay.setPinned(true);
        isFullscreen.setValue(Boolean.TRUE);
    }

    // The chapter getters fall back to a default value when no chapters component is registered.
    public final LiveData getChapterList() {
        PlayerSettings type = PlayerSettings.CHAPTERS;
        ComponentStore store = componentRegistry.store;
        // The lookup yields null when no CHAPTERS entry exists. The fallback is a new LiveData on
        // every call, so an observer of it never sees updates, even if a chapters component is
        // registered later.
        ChaptersComponent component = (ChaptersComponent) (store.components.containsKey(type) ? (PlayerComponent) store.components.get(type) : null);
        return component != null ? component.model.chapters : new MutableLiveData<>();
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Ad break end reapplies the shared rule but leaves controlsSuppressed set, so a later
        // onReady still hides the controls until play.
        setVisibleAndEnabled(!(controllerState.locked || isCastControlsVisible));
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        // Only the hold is set here; this handler does not change visibility by itself.
        controlsSuppressed = true;
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        handleError();
    }

    @Override
    public final void onCastControlsVisibilityChanged(boolean visible) {
        // A repeated notification with an unchanged value returns before any visibility work.
        if (isCastControlsVisible == visible) {
            return;
        }
        isCastControlsVisible = visible;
        ControllerState state = controllerState;
        int status = state.status;
        boolean show = false;
        boolean isStatusSix = status == 6;
        boolean isStatusFive = status == 5;
        int currentStatus;
        // The controls show when the playback controller is active, the status is 6, 5, 4 or 2, or
        // the state is idle, and in every case only if the controller is unlocked and cast
        // controls are hidden. Because isCastControlsVisible was just set to visible, a true
        // notification always hides these controls.
        if ((((PlaybackController) playerModel.playback.controller).isActive() || isStatusSix || (currentStatus = state.status) == 4 || currentStatus == 2 || state.idle || isStatusFive) && (!state.locked && !isCastControlsVisible)) {
            show = true;
        }
        setVisibleAndEnabled(show);
    }

    @Override
    public final void onReady() {
        // If an ad break or playlist completion left the controls suppressed, ready keeps them
        // hidden until the next play; the lock and cast controls keep them hidden too.
        setVisibleAndEnabled(!controlsSuppressed && !(controllerState.locked || isCastControlsVisible));
    }

    @Override
    public final void onRelatedPlaylist(RelatedPlaylistEvent event) {
        // The flag is only ever raised here; a null playlist leaves it unchanged rather than
        // resetting it to false.
        if (event.playlist != null) {
            hasMultiplePlaylistItems.setValue(Boolean.TRUE);
        }
    }

    public final LiveData getChapterTitle() {
        PlayerSettings type = PlayerSettings.CHAPTERS;
        ComponentStore store = componentRegistry.store;
        ChaptersComponent component = (ChaptersComponent) (store.components.containsKey(type) ? (PlayerComponent) store.components.get(type) : null);
        // With no chapters component the title falls back to a new LiveData holding an empty
        // string.
        return component != null ? component.model.title : new MutableLiveData<>("");
    }

    @Override
    public final void onNextItem(NextItemEvent event) {
        if (event.item != null) {
            hasMultiplePlaylistItems.setValue(Boolean.TRUE);
        }
    }

    public final LiveData getChaptersAvailable() {
        PlayerSettings type = PlayerSettings.CHAPTERS;
        ComponentStore store = componentRegistry.store;
        ChaptersComponent component = (ChaptersComponent) (store.components.containsKey(type) ? (PlayerComponent) store.components.get(type) : null);
        // Without a chapters component, chapters are reported as unavailable through a new
        // LiveData holding FALSE.
        return component != null ? component.model.available : new MutableLiveData<>(Boolean.FALSE);
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        Double current = (Double) this.durationSeconds.getValue();
        // Seeked reuses the last known duration, or 0.0 when none is set, so a seek before any
        // time event is classified as VOD.
        updateTimeline(event.getPosition(), current != null ? current : 0.0);
        com.jwplayer.a.g_2 session = this.playerModel.session;
        // isSeeking is cleared only when there is no session or session.a() returns false, the
        // same check onSeek uses before raising it.
        if (session == null || !session.a()) {
            this.isSeeking.setValue(Boolean.FALSE);
        }
        setVisibleAndEnabled(!(this.controllerState.locked || this.isCastControlsVisible));
    }

    @Override
    public final void onPlaylistComplete() {
        // Completion both hides the controls and sets the hold, so an onReady before the next play
        // keeps them hidden.
        this.controlsSuppressed = true;
        setVisibleAndEnabled(Boolean.FALSE);
    }

    @Override
    public final void onPlay() {
        // The controls display stays pinned exactly while the playback controller reports active.
        controlsDisplay.setPinned(((PlaybackController) this.playerModel.playback.controller).isActive());
        updateNextItemAvailable();
        // Play releases the hold and reapplies the shared rule; when no hold is set, play leaves
        // visibility as it was.
        if (this.controlsSuppressed) {
            this.controlsSuppressed = false;
            setVisibleAndEnabled(!(this.controllerState.locked || this.isCastControlsVisible));
        }
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        List tracks = event.tracks;
        this.captionTracks.setValue(tracks);
        this.currentCaptionIndex = event.currentIndex;
        // Two or more tracks count as having captions. With a single entry, hasCaptionTracks is
        // FALSE and hasCaptionSelected keeps its previous value.
        if (tracks.size() >= 2) {
            this.hasCaptionTracks.setValue(Boolean.TRUE);
            this.hasCaptionSelected.setValue(this.currentCaptionIndex > 0);
            return;
        }
        this.hasCaptionTracks.setValue(Boolean.FALSE);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        double totalDuration = event.duration;
        if (totalDuration != -1.0) {
            // bufferPercent scales the duration to whole seconds: 40 percent of 300 gives 120, and
            // for a DVR duration of -600, 50 percent gives -300, which abs turns into 300. Live
            // streams (-1) are skipped, and intValue truncates any fraction.
            this.bufferedPosition.setValue(Integer.valueOf(Math.abs(Double.valueOf(event.bufferPercent * totalDuration / 100.0d).intValue())));
        }
    }

    @Override
    public final void onAutoplay(AutoplayEvent event) {
        boolean enabled = event.enabled;
        // An autoplay change recomputes nextUpEnabled at once, instead of waiting for the next
        // play or pause.
        isAutoplayEnabled.setValue(enabled);
        updateNextItemAvailable();
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        this.title.setValue("");
        this.description.setValue("");
        this.viewTracker.listeners.add(this);
        this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        this.setupEvents.addListener(SetupEventType.READY, this);
        this.playerEvents.addListener(PlayerEventType.FIRST_FRAME, this);
        this.playerEvents.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.addListener(PlayerEventType.PLAY, this);
        this.playerEvents.addListener(PlayerEventType.BUFFER, this);
        this.playerEvents.addListener(PlayerEventType.PAUSE, this);
        this.playerEvents.addListener(PlayerEventType.ERROR, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.muteEvents.addListener(MuteEventType.MUTE, this);
        this.volumeEvents.addListener(VolumeEventType.VOLUME, this);
        this.timeEvents.addListener(TimeEventType.SEEKED, this);
        this.timeEvents.addListener(TimeEventType.SEEK, this);
        this.timeEvents.addListener(TimeEventType.TIME, this);
        this.captionEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.captionEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
        this.seekRangeEvents.addListener(SeekRangeEventType.SEEK_RANGE, this);
        // Position and duration start at 0.0, and a null endOfStream in the config counts as
        // false.
        this.durationSeconds.setValue(0.0d);
        this.positionSeconds.setValue(0.0d);
        MutableLiveData endOfStream = this.isEndOfStream;
        Boolean endOfStreamFlag = config.endOfStream;
        endOfStream.setValue(endOfStreamFlag != null ? endOfStreamFlag : false);
        this.hasCaptionTracks.setValue(Boolean.FALSE);
        this.hasCaptionSelected.setValue(Boolean.FALSE);
        this.isBuffering.setValue(Boolean.FALSE);
        this.isAutoplayEnabled.setValue(Boolean.FALSE);
        this.isLive.setValue(Boolean.FALSE);
        this.isDvr.setValue(Boolean.FALSE);
        // More than one configured item means multiple items; a null or single-item playlist gives
        // FALSE until a playlist, related or next-item event raises it.
        List playlist = config.playlist; this.hasMultiplePlaylistItems.setValue(playlist != null && playlist.size() > 1);
        this.isPlayerReady.setValue(Boolean.FALSE);
        this.isCasting.setValue(Boolean.FALSE);
        UiGroupConfig uiConfig = config.uiConfig;
        // config.uiConfig must be non-null here, or setup throws NullPointerException before the
        // observer and cast registrations below.
        this.displayTitle = uiConfig.displayTitle;
        this.displayDescription = uiConfig.displayDescription;
        this.showsPlaybackControls.setValue(uiConfig.showControls);
        this.nextUpEnabled.setValue(Boolean.FALSE);
        // Observe directly on the main thread, otherwise hand the work to the handler. The one
        // toggleObserver is added at most once, however often setup runs, and teardown removes it.
        Looper myLooper = Looper.myLooper(); Looper mainLooper = Looper.getMainLooper(); PlayerStateHub stateHub = this.playerStateHub;
        if (myLooper == mainLooper)
            stateHub.visibleLive.observeForever(this.toggleObserver);
        else
            this.handler.post(new SwitchRunnable(2, this, stateHub));
        this.streamType.setValue(StreamType.UNKNOWN);
        this.playerModel.castState.listeners.add(this);
        // Caption tracks and playback state are null until the first caption list and playlist
        // item events arrive.
        this.captionTracks.setValue(null);
        this.playbackState.setValue(null);
        this.currentCaptionIndex = 0;
    }

    @Override
    public final void onComponentEvent(ComponentEvent event) {
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // playlistItems is replaced with a new empty list on every playlist item.
        this.playlistItems.setValue(new ArrayList());
        // Position and duration reset only when the index changes, so a repeated event for the
        // same item keeps the timeline.
        if (this.currentItemIndex != event.index) {
            this.durationSeconds.setValue(0.0d);
            this.positionSeconds.setValue(0.0d);
        }
        this.currentItemIndex = event.index;
        MutableLiveData state = this.controllerState2;
        // controllerState2 starts at 101 for each item and becomes 103 if any of the item's tracks
        // has kind 3.
        state.setValue(101);
        PlaylistItem item = event.item;
        for (Track track : (List<Track>) item.getTracks()) {
            if (TypeUtils.matches(track.getKind(), 3)) {
                state.setValue(103);
            }
        }
        this.captionTracks.setValue(null);
        this.hasCaptionTracks.setValue(Boolean.FALSE);
        this.isBuffering.setValue(Boolean.FALSE);
        this.isFullscreen.setValue(Boolean.FALSE);
        // event.player must be an SdkPlayer, or this cast throws ClassCastException.
        this.playbackState.setValue(((SdkPlayer) event.player).settings.playbackState);
        for (Track track : (List<Track>) item.getTracks()) {
            if (track.getKind() == 3) {
                state.setValue(103);
            }
        }
        String title = item.title;
        // A missing title or description becomes an empty string, so observers never receive null
        // for either.
        if (title == null) {
            title = "";
        }
        String itemDescription = item.description;
        String description = itemDescription != null ? itemDescription : "";
        this.title.setValue(title);
        this.description.setValue(description);
    }

    @Override
    public final void onSeek(SeekEvent event) {
        com.jwplayer.a.g_2 session = this.playerModel.session;
        if (session == null || !session.a()) {
            this.isSeeking.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent event) {
        // playlistSize feeds updateNextItemAvailable; an empty or single-item playlist sets
        // hasMultiplePlaylistItems to FALSE.
        this.playlistSize = event.items.size();
        if (event.items.size() > 1) {
            this.hasMultiplePlaylistItems.setValue(Boolean.TRUE);
        } else {
            this.hasMultiplePlaylistItems.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        // The field is updated first, and selection then means any track index above 0.
        int index = currentCaptionIndex = event.currentTrack;
        hasCaptionSelected.setValue(index > 0);
    }

    @Override
    public final void onPause(PauseEvent event) {
        // Pause shows the controls under the shared rule and recomputes next up from the current
        // index and autoplay.
        setVisibleAndEnabled(!(controllerState.locked || isCastControlsVisible));
        updateNextItemAvailable();
    }

    @Override
    public final void onEndOfStream(EndOfStreamEvent event) {
        this.isEndOfStream.setValue(event.ended);
    }

    // Whether the settings menu (PlayerStateHub) is open; ToggleObserver follows the hub's visibleLive.
    public final MutableLiveData toggled = new MutableLiveData<>();
    /**
     * setup registers this observer on the hub's visibleLive, either directly or through the
     * handler.
     */
    public final ToggleObserver toggleObserver = new ToggleObserver(this, 0);
}
