/*
 * Keeps a snapshot of player state built from events. The constructor subscribes this one object
 * to player, caption, fullscreen, playlist, time, quality, audio, volume, controls, buffer, ad and
 * cast events, and each handler overwrites only the fields it concerns. reset() restores defaults
 * from the AdsConfig, and PlayerPresenter.setup calls it after swapping in a new config. Readers
 * such as PlayerPresenter take the public fields directly.
 */
package app.player;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

import eventtypes.AdvertisingEventType;
import eventtypes.AudioEventType;
import eventtypes.BufferEventType;
import eventtypes.CaptionsEventType;
import eventtypes.CastEventType;
import eventtypes.ControlsEventType;
import eventtypes.FullscreenEventType;
import eventtypes.GeneralEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.QualityEventType;
import eventtypes.SeekEventType;
import eventtypes.VolumeEventType;

import com.longtailvideo.jwplayer.f.k_2;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import listeners.AdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAdCompleteListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAdImpressionListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAdPauseListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAdPlayListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAdTimeListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAudioTrackChangedListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnAudioTracksListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnBufferChangeListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnBufferListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCaptionsChangedListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCaptionsListListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCastListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCompleteListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnControlBarVisibilityListener;
import listeners.ErrorListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnFullscreenListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnIdleListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnLevelsChangedListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnLevelsListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnMetaListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnMuteListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnPauseListener;
import listeners.PlayListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnPlaybackRateChangedListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnSeekedListener;
import listeners.SetupErrorListener;
import listeners.TimeListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnVisualQualityListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnVolumeListener;

import playerconfig.AdsConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaybackState implements AdBreakEndListener, OnIdleListener, PlaylistListener, TimeListener, SetupErrorListener, PlayListener, OnCastListener, OnMuteListener, OnCaptionsListListener, OnCaptionsChangedListener, OnVisualQualityListener, OnBufferListener, OnControlBarVisibilityListener, OnCompleteListener, OnAudioTrackChangedListener, ErrorListener, OnAdTimeListener, OnVolumeListener, OnFullscreenListener, OnAudioTracksListener, OnLevelsListener, OnPauseListener, OnAdPauseListener, OnAdPlayListener, OnAdCompleteListener, OnAdImpressionListener, OnLevelsChangedListener, OnBufferChangeListener, PlaylistItemListener, OnSeekedListener, OnMetaListener, OnPlaybackRateChangedListener, k_2 {
    /**
     * Held by reference from PLAYLIST events or from config.playlist in reset(), and null until
     * one of these happens.
     */
    public ArrayList playlist;
    /**
     * Index of the current item, taken from PLAYLIST_ITEM events; reset() puts it back to 0.
     */
    public int itemIndex;
    /**
     * Playback position from TIME and SEEKED events, in the units TimeEvent carries (TimeTicker
     * sends seconds); cleared to 0 on an item change and on reset.
     */
    public double position;
    /**
     * Duration of what is playing now. TIME sets it to the content length, AD_TIME overwrites it
     * with the ad's, and AD_BREAK_END copies contentDuration back. Example: TIME with 600, then
     * AD_TIME with 30, gives 30, and it is 600 again once the break ends.
     */
    public double duration;
    /**
     * Only TIME writes a nonzero value here, so ad events leave it alone; this is the value
     * onAdBreakEnd restores.
     */
    public double contentDuration;
    public PlaylistItem currentItem;
    /**
     * Quality levels copied from the last LEVELS event; null after an item change or reset until
     * the next one arrives.
     */
    public ArrayList levels;
    public boolean controlsVisible;
    /** Whether the player is in fullscreen, from the FULLSCREEN events (PlaybackViewModel shows the controls then). */
    public boolean fullscreen;
    /**
     * True from AD_PLAY until AD_COMPLETE, AD_BREAK_END, PLAY, IDLE, COMPLETE, ERROR or a new
     * playlist item.
     */
    public boolean adPlaying;
    public boolean casting;
    /**
     * Ad position from the last AD_IMPRESSION; every handler that clears adPlaying also sets this
     * back to 0.
     */
    public int adPosition;
    /**
     * State code: 1 at start and after IDLE or reset, 2 on BUFFER, 3 on PLAY or AD_PLAY, 4 on
     * PAUSE or AD_PAUSE, 5 on COMPLETE, 6 on ERROR or SETUP_ERROR; AD_COMPLETE picks either 3 or
     * 5.
     */
    public int state = 1;
    /**
     * Starts at 1.0 and goes back to 1.0 on reset(); PLAYBACK_RATE_CHANGED replaces it.
     */
    public double playbackRate = 1.0d;
    /**
     * PlayerPresenter.setup replaces this before calling reset(), which reads playlist and mute
     * from it; the constructor needs it non-null.
     */
    public AdsConfig config = null;
    public boolean muted = false;

    public PlaybackState(ListenerHandler playerEvents, EventDispatcher adEvents, EventDispatcher audioEvents, EventDispatcher bufferEvents, EventDispatcher captionEvents, EventDispatcher playlistEvents, EventDispatcher qualityEvents, ListenerHandler timeEvents, EventDispatcher volumeEvents, EventDispatcher controlsEvents, EventDispatcher fullscreenEvents, EventDispatcher setupEvents, EventDispatcher castEvents, AdsConfig adsConfig) {
        this.config = adsConfig;
        // Throws NullPointerException when options is null, so a config without options fails here
        // at construction.
        Objects.requireNonNull(adsConfig.options);
        Boolean mute = this.config.mute;
        // A null mute setting counts as unmuted.
        this.muted = mute != null ? mute.booleanValue() : false;
        // The dispatchers are not stored, so this object stays subscribed for as long as they keep
        // it and has no way to unsubscribe itself.
        playerEvents.addListener(PlayerEventType.BUFFER, this);
        captionEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        playerEvents.addListener(PlayerEventType.IDLE, this);
        playerEvents.addListener(PlayerEventType.PAUSE, this);
        playerEvents.addListener(PlayerEventType.PLAY, this);
        playerEvents.addListener(PlayerEventType.COMPLETE, this);
        playerEvents.addListener(PlayerEventType.ERROR, this);
        setupEvents.addListener(GeneralEventType.SETUP_ERROR, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        timeEvents.addListener(SeekEventType.TIME, this);
        timeEvents.addListener(SeekEventType.SEEKED, this);
        qualityEvents.addListener(QualityEventType.LEVELS, this);
        qualityEvents.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioEvents.addListener(AudioEventType.AUDIO_TRACKS, this);
        audioEvents.addListener(AudioEventType.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(VolumeEventType.MUTE, this);
        volumeEvents.addListener(VolumeEventType.VOLUME, this);
        playerEvents.addListener(PlayerEventType.PLAYBACK_RATE_CHANGED, this);
        controlsEvents.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        qualityEvents.addListener(QualityEventType.LEVELS_CHANGED, this);
        adEvents.addListener(AdvertisingEventType.AD_PLAY, this);
        adEvents.addListener(AdvertisingEventType.AD_PAUSE, this);
        adEvents.addListener(AdvertisingEventType.AD_COMPLETE, this);
        adEvents.addListener(AdvertisingEventType.AD_TIME, this);
        adEvents.addListener(AdvertisingEventType.AD_BREAK_END, this);
        adEvents.addListener(AdvertisingEventType.AD_IMPRESSION, this);
        castEvents.addListener(CastEventType.CAST, this);
    }

    // Back to the content duration once the ad break is over.
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.duration = this.contentDuration;
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Errors also end any ad state, so later reads do not report an ad still running.
        this.state = 6;
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        // An ad pause uses the same code as a content pause; adPlaying stays true, and that flag
        // is what tells the two apart.
        this.state = 4;
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        this.adPosition = adImpressionEvent.adPosition;
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        this.state = 4;
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        this.state = 3;
        this.adPlaying = true;
    }

    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // resumeState decides where playback goes after the ad: 3, the code PLAY sets, keeps it
        // playing, and any other value marks it completed. Example: resumeState 4 gives state 5,
        // not 4.
        if (adCompleteEvent.resumeState == 3) {
            this.state = 3;
        } else {
            this.state = 5;
        }
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onControlBarVisibility(ControlBarVisibilityEvent controlBarVisibilityEvent) {
        this.controlsVisible = controlBarVisibilityEvent.visible;
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Only duration changes here; contentDuration keeps the content length so onAdBreakEnd can
        // restore it.
        this.duration = adTimeEvent.duration;
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
    }

    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Written only here; reset() leaves it as it is.
        this.fullscreen = fullscreenEvent.fullscreen;
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
    }

    @Override
    public final void onMeta(MetaEvent metaEvent) {
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // reset() does not clear this, so the flag survives a new setup.
        this.casting = castEvent.active;
    }

    @Override
    public final void onBuffer() {
        this.state = 2;
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // The event's list is stored by reference, not copied.
        this.playlist = playlistEvent.items;
    }

    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        // A new ArrayList is made so later changes to the event's list do not alter this one; the
        // level objects themselves are shared.
        this.levels = new ArrayList(levelsEvent.levels);
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        this.muted = muteEvent.muted;
    }

    public final int getState() {
        return this.state;
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        this.state = 5;
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onPlay() {
        // PLAY leaves any ad, so the ad fields are cleared along with setting the state.
        this.state = 3;
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        this.playbackRate = playbackRateChangedEvent.rate;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Unlike onError, the ad fields are left as they are.
        this.state = 6;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item starts clean: ad flags, levels and all timing go back to zero until TIME,
        // AD_TIME and LEVELS arrive for it; playlist and state are left untouched.
        this.itemIndex = playlistItemEvent.index;
        this.currentItem = playlistItemEvent.item;
        this.adPlaying = false;
        this.adPosition = 0;
        this.levels = null;
        this.position = 0.0d;
        this.duration = 0.0d;
        this.contentDuration = 0.0d;
    }

    /**
     * Restores defaults for a fresh setup; config must already hold the new AdsConfig.
     */
    public final void reset() {
        this.state = 1;
        ArrayList arrayList = this.config.playlist;
        this.playlist = arrayList;
        this.currentItem = null;
        this.itemIndex = 0;
        // currentItem is the item at index 0 when the playlist has one. Example: an empty or null
        // playlist leaves it null.
        if (arrayList != null && arrayList.size() > this.itemIndex) {
            this.currentItem = (PlaylistItem) this.playlist.get(this.itemIndex);
        }
        // The same check as in the constructor, now applied to the new config.
        Objects.requireNonNull(this.config.options);
        Boolean mute = this.config.mute;
        this.muted = mute != null ? mute.booleanValue() : false;
        // controlsVisible goes back to false, while fullscreen, casting, adPlaying and adPosition
        // are not touched here.
        this.controlsVisible = false;
        this.playbackRate = 1.0d;
        this.levels = null;
        this.position = 0.0d;
        this.duration = 0.0d;
        this.contentDuration = 0.0d;
    }

    @Override
    public final void onIdle() {
        this.state = 1;
        this.adPlaying = false;
        this.adPosition = 0;
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // A seek moves only the position; duration waits for the next TIME event.
        this.position = seekedEvent.position;
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Both durations take the same value here, and only later AD_TIME events make them differ.
        this.position = timeEvent.position;
        this.duration = timeEvent.duration;
        this.contentDuration = timeEvent.duration;
    }

    // Added for PlayerEventBridge.setPlaybackRate: while true a requested playback rate is dropped.
    // Nothing in the first commit locks it, so requests go through.
    public boolean rateLocked;
}
