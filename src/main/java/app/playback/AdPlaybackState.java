/*
 * Tracks three LiveData flags (content active, ad active, interactive) from ad, playlist and
 * player events. The constructor seeds content active, not interactive and no ad, hides the
 * component, and subscribes on all three dispatchers right away, so listening starts at
 * construction rather than at a setup call. Ad break start switches to ad mode and blocks
 * interaction, and ad break end reverses all three flags. Before-play and play toggle
 * interactivity, and a new playlist item clears the ad flag. release undoes the same five
 * subscriptions and then nulls adEvents.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import api.PlayerApi;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import eventtypes.AdEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.BeforePlayListener;
import listeners.PlayListener;
import listeners.PlaylistItemListener;

public final class AdPlaybackState extends PlayerComponent implements AdBreakEndListener, AdBreakStartListener, BeforePlayListener, PlayListener, PlaylistItemListener {
    public final PlayerApi playerApi;
    public final EventDispatcher playlistEvents;
    public EventDispatcher adEvents;
    public final ListenerHandler playerEvents;
    public final MutableLiveData isContentActive;
    public final MutableLiveData isInteractive;
    public final MutableLiveData isAdActive;

    public AdPlaybackState(EventDispatcher events, PlayerApi playerApi, EventDispatcher playlistEvents, EventDispatcher adEvents, ListenerHandler playerEvents) {
        super(events);
        this.playerApi = playerApi;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.playerEvents = playerEvents;
        this.isContentActive = new MutableLiveData<>();
        this.isContentActive.setValue(Boolean.TRUE);
        // The component is hidden at construction, and no handler in this class makes it visible
        // again.
        setVisibleAndEnabled(Boolean.FALSE);
        // isInteractive starts false, so interaction stays off until an ad break end, play or
        // playlist item event arrives.
        this.isInteractive = new MutableLiveData<>(Boolean.FALSE);
        this.isAdActive = new MutableLiveData<>();
        this.isAdActive.setValue(Boolean.FALSE);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
        this.adEvents.addListener(AdEventType.BEFORE_PLAY, this);
        playerEvents.addListener(PlayerEventType.PLAY, this);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Ad break end and start are mirror images: each writes all three flags, to opposite
        // values.
        this.isContentActive.setValue(Boolean.TRUE);
        this.isAdActive.setValue(Boolean.FALSE);
        this.isInteractive.setValue(Boolean.TRUE);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        this.isContentActive.setValue(Boolean.FALSE);
        this.isAdActive.setValue(Boolean.TRUE);
        this.isInteractive.setValue(Boolean.FALSE);
    }

    @Override
    public final void onBeforePlay() {
        // Interaction is off from before-play until the play event turns it back on; an ad break
        // start in between keeps it off until the break ends.
        this.isInteractive.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPlay() {
        this.isInteractive.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // isContentActive is not touched here, so a playlist item that arrives during a break
        // leaves content inactive until the ad break end event.
        this.isAdActive.setValue(Boolean.FALSE);
        this.isInteractive.setValue(Boolean.TRUE);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        // These removals must run before adEvents is nulled below; otherwise they would throw
        // NullPointerException.
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        this.adEvents.removeListener(AdEventType.BEFORE_PLAY, this);
        this.playerEvents.removeListener(PlayerEventType.PLAY, this);
        this.adEvents = null;
    }
}
