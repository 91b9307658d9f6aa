/*
 * Drives the playlist and next-up overlay, publishing playlist, feed, index, countdown and title
 * state through LiveData and deciding when the overlay opens, closes or advances playback. onSetup
 * must run first: it loads string resources, seeds state and registers this object with the router
 * and with the playlist, viewability, time and play event sources. detach removes the same
 * registrations and release drops the references. When a playlist completes, the router's related
 * config picks a mode that may start a countdown, play the next item at once or open the overlay.
 * Item choices go through playAt, which reports to the router before handing playback to the
 * controller group.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.player.PlaybackState;
import app.player.PlayerPresenter;
import app.player.util.PlayerUtils;

import common.Holder;
import app.binding.ItemSearchTitleBinding;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import config.RelatedConfig;
import app.controls.ControllerGroup;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import eventbus.ListenerRegistry;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import events.VisibilityEvent;
import eventtypes.SeekEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.ViewabilityEventType;
import features.PlayerFeatures;
import listeners.PlayListener;
import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.TimeListener;
import listeners.VisibilityListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import provider.SourceProvider;
import app.feed.PlaylistLoadedEvent;
import app.tracking.PlayerRouter;
import app.tracking.RouterListener;
import tasks.PresenterRunnable;
import ui.HeaderBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import z2c.begin.R;

public final class PlaylistOverlayPresenter extends PlayerComponent implements PlaylistCompleteListener, PlayListener, PlaylistListener, PlaylistItemListener, TimeListener, VisibilityListener, RouterListener {

    public com.longtailvideo.jwplayer.f.k_2 player;
    public PlayerPresenter playerPresenter;
    public PlayerRouter router;

    public int previousState;
    public final ArrayList overlayItems;
    public final MutableLiveData playlist = new MutableLiveData();
    public final MutableLiveData feedItems = new MutableLiveData();
    public final MutableLiveData playlistIndex = new MutableLiveData();
    public final MutableLiveData isFeedLoaded = new MutableLiveData();
    public final MutableLiveData timeValue = new MutableLiveData();
    public final MutableLiveData isCountdownActive = new MutableLiveData();
    public final MutableLiveData countdownText = new MutableLiveData();
    public final MutableLiveData currentItemTitle = new MutableLiveData();
    /**
     * Starts false and onSetup resets it to false, while onPlaylistLoaded and onPlaylistComplete
     * set it from the loaded feed and the next-up mode.
     */
    public final MutableLiveData autoplayEnabled = new MutableLiveData(false);
    /**
     * countdownSeconds is the number filled into the countdown text, passed to playRelatedItem and
     * sent in overlay-open reports; remainingSeconds is set from the config countdown.
     */
    public int countdownSeconds = 0;
    public int remainingSeconds = 0;
    /**
     * Set from the viewability event's visible flag and passed to each router report made here.
     */
    public boolean isLive = false;
    public String defaultTitle;
    public String countdownFormat;
    /**
     * Null until a playlist completes with a related config; while null, the overlay's item
     * listeners simply follow visibility.
     */
    public Boolean autoAdvance = null;
    public final ControllerGroup controller;
    public HeaderBinding headerController;
    public final Handler handler;
    public ArrayList shownItems;
    public ListenerHandler playerEvents;
    public final PresenterRunnable countdownTask;
    public EventDispatcher playlistEvents;
    public ListenerRegistry viewabilityEvents;
    public EventDispatcher timeEvents;
    public PlayerFeatures features;

    public PlaylistOverlayPresenter(PlayerFeatures features, EventDispatcher eventDispatcher, EventDispatcher playlistEvents, ListenerRegistry viewabilityEvents, ListenerHandler playerEvents, EventDispatcher timeEvents, PlayerPresenter playerPresenter, HeaderBinding headerController, com.longtailvideo.jwplayer.f.k_2 player, ArrayList overlayItems, PlayerRouter router, ControllerGroup controller) {
        super(eventDispatcher);
        this.countdownTask = new PresenterRunnable(this, 2);
        this.shownItems = new ArrayList();
        this.features = features;
        this.playlistEvents = playlistEvents;
        this.viewabilityEvents = viewabilityEvents;
        this.playerEvents = playerEvents;
        this.timeEvents = timeEvents;
        this.playerPresenter = playerPresenter;
        this.headerController = headerController;
        this.player = player;
        this.overlayItems = overlayItems;
        this.router = router;
        handler = new Handler(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public final void detach() {
        super.detach();
        // Mirrors each registration made in onSetup. The feed list is cleared in place without a
        // setValue call, so feedItems keeps the same list object.
        router.listeners.remove(this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        viewabilityEvents.removeListener(ViewabilityEventType.VIEWABILITY, this);
        timeEvents.removeListener(SeekEventType.TIME, this);
        playerEvents.removeListener(PlayerEventType.PLAY, this);
        if (feedItems.getValue() != null) {
            ((List) feedItems.getValue()).clear();
        }
    }

    @Override
    public final void onVisibilityChanged(VisibilityEvent event) {
        isLive = event.visible;
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        viewabilityEvents = null;
        playerEvents = null;
        timeEvents = null;
        playerPresenter = null;
        router = null;
        headerController = null;
        player = null;
        features = null;
        // The handler field is final and kept, so the pending countdown can still be removed here
        // after the other references are dropped.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public final void setOverlayVisible(Boolean visible) {
        // Without a playlist the overlay is forced hidden and its item listeners disabled,
        // whatever was asked.
        if (playlist.getValue() != null) {
            super.setOverlayVisible(visible);
            boolean enabled;
            // Item listeners are enabled only when the overlay is shown and auto-advance is not
            // on. For example, autoAdvance true with visible true gives false, and autoAdvance
            // null with visible true gives true.
            if (autoAdvance != null) {
                enabled = !autoAdvance && visible;
            } else {
                enabled = visible;
            }
            PlayerUtils.setListenersEnabled(overlayItems, enabled);
            if (visible) {
                // The player state is remembered before pausing so that hiding the overlay can
                // decide whether to resume.
                previousState = ((PlaybackState) player).state;
                controller.pausePlayback();
            } else if (previousState == 3 && ((PlaybackState) player).state != 3) {
                // the player left state 3 while the overlay was shown
                controller.resumePlayback();
            }
        } else {
            super.setOverlayVisible(false);
            PlayerUtils.setListenersEnabled(overlayItems, false);
        }
    }

    public final void playAt(int index) {
        // Reads the feed list without a bounds check; playItemIfReady is the path that checks the
        // index first. The play is reported before the overlay is dismissed, and the controller
        // receives the current countdownSeconds with the item.
        PlaylistItem item = (PlaylistItem) ((List) feedItems.getValue()).get(index);
        router.reportPlay("overlay", 0, shownItems, item, isLive);
        dismissOverlay("play");
        controller.playRelatedItem(item, index, countdownSeconds);
    }

    public final void dismissOverlay(String eventType) {
        // Only an overlay that is currently shown is hidden and reported to the router with the
        // given event type, so repeated dismissals send one report.
        if ((Boolean) overlayVisible.getValue()) {
            setOverlayVisible(false);
            router.setOverlayShown(eventType, false);
        }
    }

    @Override
    public final void onPlaylistComplete() {
        Object nextUpConfig = router.relatedConfig;
        // Next-up handling needs both a related config and a non-empty feed; otherwise completion
        // changes nothing here.
        boolean isNextUpEnabled = feedItems.getValue() != null && ((List) feedItems.getValue()).size() > 0;
        if (nextUpConfig != null && isNextUpEnabled) {
            isFeedLoaded.setValue(true);
            playlistIndex.setValue(0);
            // A missing mode counts as none. Traced: autoplay sets both isAutoMode and
            // autoAdvance; show sets only autoAdvance; none sets only isAutoMode; any other mode
            // sets neither, so only the feed flag and index change.
            String nextUpMode = ((RelatedConfig) nextUpConfig).mode != null ? ((RelatedConfig) nextUpConfig).mode : "none";
            boolean isAutoMode = nextUpMode.equals("autoplay") || nextUpMode.equals("none");
            autoplayEnabled.setValue(isAutoMode);
            autoAdvance = nextUpMode.equals("autoplay") || nextUpMode.equals("show");
            if (isAutoMode) {
                // a positive countdown starts the timer, otherwise the next item plays right away
                if (((RelatedConfig) nextUpConfig).getCountdown() > 0) {
                    int adDuration;
                    // Only with autoAdvance does the countdown keep the configured length. In none
                    // mode it becomes 0, so isCountdownActive is false and the text falls back to
                    // the plain format string.
                    if (autoAdvance) {
                        adDuration = ((RelatedConfig) nextUpConfig).getCountdown();
                    } else {
                        adDuration = 0;
                    }
                    remainingSeconds = adDuration;
                    countdownSeconds = adDuration;
                    isCountdownActive.setValue(adDuration <= 0 ? false : true);
                    updateCountdownText();
                    // Clears a countdown already queued on the handler, then runs the task
                    // immediately instead of waiting for a delay.
                    handler.removeCallbacks(countdownTask);
                    countdownTask.run();
                } else {
                    // With no countdown the first feed item starts right away. autoAdvance is
                    // cleared so the overlay is not opened below, and the advance is reported with
                    // ui nextup for position 0.
                    autoAdvance = false;
                    reportAutoAdvance(0);
                    playNextItem(0);
                }
            }
            // Opens the overlay in autoplay and show modes. For example, with a countdown of 10 in
            // autoplay mode the timer starts above and the open report carries countdownSeconds
            // 10.
            if (autoAdvance) {
                completeOverlay("complete", "complete");
            }
        }
    }

    public final void completeOverlay(String dismissEvent, String autoplayMode) {
        // Shows the overlay only if it is hidden, but always reports the open to the router,
        // passing the shown items and the current countdown.
        if (!(Boolean) overlayVisible.getValue()) {
            setOverlayVisible(true);
        }
        router.setOverlayShown(dismissEvent, true);
        router.reportOverlayOpen(autoplayMode, "overlay", 0, shownItems, isLive, countdownSeconds);
    }

    public final void updateCountdownText() {
        String label = countdownFormat;
        // countdownFormat is used as a format pattern with the seconds as its argument, so 5
        // seconds fills the pattern with 5. At zero or below, the pattern text is shown
        // unformatted.
        if (countdownSeconds > 0) {
            countdownText.setValue(String.format(label, countdownSeconds));
            return;
        }
        countdownText.setValue(label);
    }

    public final void reportAutoAdvance(int position) {
        // Position 0 is reported as the next-up UI and any other position as the overlay.
        String source = position == 0 ? "nextup" : "overlay";
        Holder tracker = router.tracker;
        String mode = router.mode;
        List itemsShown = router.itemsShown;
        PlaylistItem target = router.target;
        JSONObject feedData = router.feedData;
        String trackingId = router.trackingId;
        String feedShownId = router.feedShownId;
        JSONObject payload = new JSONObject();
        com.jwplayer.api.b.a.t_2 serializer = androidx.leanback.transition.d_2.p();
        // A JSONException is only printed; the event is still sent with whatever fields were added
        // before it.
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", serializer.d(itemsShown));
            payload.put("ui", source);
            // The target key is left out when the router has no target item.
            if (target != null) {
                payload.put("target", serializer.c(target));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((SourceProvider) tracker.value).sendEvent("feedAutoAdvance", Holder.createPayload(trackingId, payload));
    }

    public final void resetCountdown() {
        // Stops any pending countdown; the title text is restored only when the router has a
        // related config.
        isCountdownActive.setValue(false);
        handler.removeCallbacks(countdownTask);
        if (router.relatedConfig != null) {
            countdownText.setValue(defaultTitle);
        }
    }

    @Override
    public final void onPlaylistLoaded(PlaylistLoadedEvent event) {
        // A loaded feed turns autoplay state on and resets the index to the first feed item. A
        // null item list keeps the previous feed.
        isFeedLoaded.setValue(true);
        autoplayEnabled.setValue(true);
        List items = event.items;
        if (items != null) {
            feedItems.setValue(items);
            playlistIndex.setValue(0);
        }
        RelatedConfig nextUpConfig = router.relatedConfig;
        if (nextUpConfig != null) {
            // Remaining time comes from the config countdown, while countdownSeconds is left for
            // onPlaylistComplete to set.
            remainingSeconds = nextUpConfig.getCountdown();
        }
    }

    public final void playItemIfReady(int index) {
        // A missing feed or an index past its end is ignored. When the feed flag is false, the
        // router first records the items shown.
        if (feedItems.getValue() != null && index < ((List) feedItems.getValue()).size()) {
            if (!(Boolean) isFeedLoaded.getValue()) {
                router.reportItemsShown(router.itemsShown);
            }
            playAt(index);
        }
    }

    @Override
    public final void onItemMetadata(ItemSearchTitleBinding titleEvent) {
        currentItemTitle.setValue(((PlaylistItem) titleEvent.item).title);
    }

    public final void playNextItem(int startPosition) {
        // Before a feed is loaded, the header binding plays the position and the overlay closes
        // with a play event. After loading, the position is used as an index into the feed list.
        if (!(Boolean) isFeedLoaded.getValue()) {
            headerController.playItem(startPosition);
            dismissOverlay("play");
        } else {
            playAt(startPosition);
        }
    }

    @Override
    public final void onPlay() {
        // Any play started while the overlay is open closes it as an interaction.
        dismissOverlay("interaction");
    }

    @Override
    public final void onTime(TimeEvent event) {
        timeValue.setValue(event.position);
    }

    @Override
    public final void onSetup(PlayerConfig config) {
        super.onSetup(config);
        // Strings are loaded here, so the countdown and title text are only valid after setup.
        defaultTitle = features.appContext.getString(R.string.playlist_overlay_title);
        countdownFormat = features.appContext.getString(R.string.playlist_overlay_countdown);
        // previousState starts at 1 rather than 3, so hiding the overlay before it was ever shown
        // does not resume playback.
        previousState = 1;
        isFeedLoaded.setValue(false);
        isCountdownActive.setValue(false);
        router.listeners.add(this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        viewabilityEvents.addListener(ViewabilityEventType.VIEWABILITY, this);
        timeEvents.addListener(SeekEventType.TIME, this);
        playerEvents.addListener(PlayerEventType.PLAY, this);
        List items = config.playlist;
        // The index stays -1 when the config has no playlist items; otherwise it is the configured
        // index, or 0 when none is given.
        int startPosition = -1;
        if (items != null && items.size() > 0) {
            playlist.setValue(items);
            Integer index = config.playlistIndex;
            int playlistPosition;
            if (index != null) {
                playlistPosition = index.intValue();
            } else {
                playlistPosition = 0;
            }
            startPosition = playlistPosition;
        } else {
            playlist.setValue(null);
        }
        playlistIndex.setValue(startPosition);
        // A fresh shown-items list is made on each setup, so router reports start empty.
        shownItems = new ArrayList();
        currentItemTitle.setValue("");
        autoplayEnabled.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // A new item hides the overlay and stops the countdown. The title text is set before
        // resetCountdown, so it shows even without a related config.
        playlistIndex.setValue(event.index);
        setOverlayVisible(false);
        countdownText.setValue(defaultTitle);
        resetCountdown();
    }

    @Override
    public final void onPlaylist(PlaylistEvent event) {
        // A new playlist marks the feed as not loaded, which sends playNextItem through the header
        // binding until a feed loads again.
        isFeedLoaded.setValue(false);
        currentItemTitle.setValue("");
        playlist.setValue(event.playlist);
    }
}
