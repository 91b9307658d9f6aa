/*
 * Decides when to show a card for the item that follows the current one, and publishes that item's
 * image and title plus the seconds remaining. bind reads the offset settings and registers for
 * playlist, seek, error, viewability and ad-break events, and adds itself to the router's listener
 * list. Each playlist item re-registers for TIME events, picks the next item from the playlist or,
 * past its end, from the related list, and hides the card. Each time event stores the duration and
 * position and calls checkNextUpTrigger, which shows the card once the position enters the window
 * and, for related items, reports to the router. Ad-break starts, ad play, errors and resets hide
 * the card; ad-break ends and the end of ad play re-run the check.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseDispatcher;
import app.binding.ItemSearchTitleBinding;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import app.controls.ControllerGroup;
import app.dispatch.AdPlayingListener;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import eventbus.ListenerRegistry;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import app.events.AnalyticsEventTask;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import app.events.ViewableEvent;
import eventtypes.AdvertisingEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SeekEventType;
import eventtypes.ViewabilityEventType;
import app.feed.PlaylistLoadedEvent;
import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.ErrorListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ResetListener;
import listeners.TimeListener;
import listeners.ViewabilityListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.tracking.PlayerRouter;
import app.tracking.RouterListener;
import ui.HeaderBinding;

import java.util.ArrayList;
import java.util.List;

public final class NextUpController extends PlayerComponent implements AdBreakEndListener, AdBreakStartListener, ErrorListener, PlaylistItemListener, PlaylistListener, ResetListener, TimeListener, ViewabilityListener, AdPlayingListener, RouterListener {
    public ControllerGroup controllerGroup;
    public EventDispatcher playlistDispatcher;
    public ListenerHandler timeDispatcher;
    /**
     * Item the card advertises; while null, checkNextUpTrigger returns at once.
     */
    public PlaylistItem nextItem;
    public MutableLiveData remainingSeconds;
    public MutableLiveData nextUpImage;
    public MutableLiveData nextUpTitle;
    /**
     * While true, checkNextUpTrigger returns without touching visibility or remaining.
     */
    public boolean suppressed;
    public HeaderBinding headerBinding;
    public PlayerRouter router;
    public ArrayList playlist;
    /**
     * True once onPlaylistLoaded supplies related items and false again after bind or a new
     * playlist; selects the list currentItemList slices and whether the trigger reports to the
     * router.
     */
    public boolean usingRelated;
    public boolean viewable;
    /**
     * Index of the next item: one past the playing item's index after an item event, or 0 after
     * related items load; the same index is used for either list.
     */
    public int currentIndex;
    /**
     * In seconds, default -10, meaning the window is the last ten seconds; overwritten from the
     * percentage on each check when that is non-zero.
     */
    public int nextUpOffset;
    public int nextUpOffsetPercentage;
    /**
     * Whole seconds left, truncated from duration minus position inside checkNextUpTrigger.
     */
    public int remaining;
    public List relatedItems;
    public ListenerHandler errorDispatcher;
    public EventDispatcher adDispatcher;
    public ListenerRegistry viewabilityDispatcher;
    public double duration;
    public double position;
    /**
     * adPlaying blocks any visibility change in the trigger, while inAdBreak lets the trigger run
     * but keeps the card hidden.
     */
    public boolean adPlaying;
    public boolean inAdBreak;

    @Override
    public final void unbind() {
        super.unbind();
        // TIME and SEEK are both removed here, although TIME is added per item in onPlaylistItem
        // rather than in bind.
        this.router.listeners.remove(this);
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.timeDispatcher.removeListener(SeekEventType.SEEK, this);
        this.timeDispatcher.removeListener(SeekEventType.TIME, this);
        this.viewabilityDispatcher.removeListener(ViewabilityEventType.VIEWABLE, this);
        this.errorDispatcher.removeListener(PlayerEventType.ERROR, this);
        this.adDispatcher.removeListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adDispatcher.removeListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    @Override
    public final void onVisibilityChanged(ViewableEvent e) {
        this.viewable = e.viewable;
    }

    @Override
    public final void release() {
        super.release();
        this.playlistDispatcher = null;
        this.timeDispatcher = null;
        this.viewabilityDispatcher = null;
        this.headerBinding = null;
        this.controllerGroup = null;
        this.router = null;
        this.errorDispatcher = null;
        this.adDispatcher = null;
    }

    /**
     * Returns a one-element view at currentIndex; subList throws IndexOutOfBoundsException when
     * currentIndex is at or past the list's size, so a next item must exist at that index.
     */
    public final List currentItemList() {
        List items;
        if (this.usingRelated) {
            items = this.relatedItems.subList(this.currentIndex, this.currentIndex + 1);
        } else {
            items = this.playlist.subList(this.currentIndex, this.currentIndex + 1);
        }

        return items;
    }

    public final void checkNextUpTrigger(double position) {
        // Without a next item or while suppressed, nothing changes, and remaining is not updated
        // either.
        if (this.nextItem != null && !this.suppressed) {
            double duration = this.duration;
            boolean hidden = false;
            boolean inNextUpWindow;
            // With a negative duration the position is never counted as inside the window.
            if (!(duration < 0.0)) {
                int percentage = this.nextUpOffsetPercentage;
                if (percentage != 0) {
                    // The cast applies to duration before the multiply: duration 200.7 at 90
                    // percent gives 200 * 90 / 100 = 180, so the window starts at 180 s.
                    this.nextUpOffset = (int) duration * percentage / 100;
                }

                // A positive offset counts from the start, otherwise back from the end.
                int offset = this.nextUpOffset;
                // With the default -10 and duration 120 the window opens at position 110; an
                // offset of 30 opens it at 30, and an offset of 0 opens it only at position >=
                // duration.
                if (offset > 0 ? position >= offset : position >= offset + duration) {
                    inNextUpWindow = true;
                } else {
                    inNextUpWindow = false;
                }
            } else {
                inNextUpWindow = false;
            }

            // Truncates toward zero, e.g. 120 - 110.4 = 9.6 gives 9.
            this.remaining = (int) (duration - position);
            // Acts only when the window state differs from the current visibility and no ad is
            // playing; getValue is unboxed here, so visibleState must already hold a value.
            if (!this.adPlaying && inNextUpWindow != ((Boolean) this.visibleState.getValue()).booleanValue()) {
                // Inside the window the card shows unless remaining is 0 or an ad break is
                // running; outside it the card is hidden, since hidden is always false.
                this.updateVisibility(inNextUpWindow && this.remaining != 0 && !this.inAdBreak ? true : hidden);
                // Only related items are reported, each time the check runs with the window open
                // while the card is not visible, passing the one-item list, viewability and
                // remaining seconds.
                if (inNextUpWindow && this.usingRelated) {
                    this.router.report("time", "nextup", this.currentIndex, this.currentItemList(), this.viewable, this.remaining);
                }
            }
        }
    }

    @Override
    public final void onTime(TimeEvent e) {
        // Storing duration and position lets the ad-break and ad-playing callbacks re-run the
        // check with the last known position.
        this.duration = e.duration;
        this.position = e.position;
        this.checkNextUpTrigger(this.position);
        int remainingTime = (int) (this.duration - this.position);
        this.remainingSeconds.setValue(remainingTime);
        // At zero seconds left the card is hidden whatever the trigger decided; e.g. 120 - 119.5
        // truncates to 0.
        if (remainingTime == 0) {
            this.updateVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void onError(ErrorEvent e) {
        // Unboxes visibleState, so it must hold a value; hides only if the card is showing.
        if ((Boolean) this.visibleState.getValue()) {
            this.updateVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent e) {
        // inAdBreak is cleared before the re-check, so the card can reappear if the stored
        // position is still inside the window.
        this.inAdBreak = false;
        this.checkNextUpTrigger(this.position);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent e) {
        this.inAdBreak = true;
        this.updateVisibility(Boolean.FALSE);
    }

    @Override
    public final void setAdPlaying(boolean active) {
        this.adPlaying = active;
        if (active) {
            this.updateVisibility(Boolean.FALSE);
            return;
        }
        this.checkNextUpTrigger(this.position);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistLoadedEvent e) {
        // An empty related list still switches usingRelated on but leaves currentIndex and
        // nextItem unchanged; otherwise the first related item becomes next, at index 0.
        this.usingRelated = true;
        this.relatedItems = e.items;
        if (this.relatedItems.size() > 0) {
            this.currentIndex = 0;
            this.nextItem = (PlaylistItem) this.relatedItems.get(0);
        }
    }

    @Override
    public final void onItemMetadata(ItemSearchTitleBinding e) {
        // Publishes the event item's image and title, or null for both when the item is null.
        PlaylistItem nextUpItem = (PlaylistItem) e.item;
        this.nextUpImage.setValue(nextUpItem == null ? null : nextUpItem.image);
        this.nextUpTitle.setValue(nextUpItem != null ? nextUpItem.title : null);
    }

    @Override
    public final void bind(PlayerConfig config) {
        super.bind(config);
        // Starting with usingRelated false makes currentItemList read the main playlist until
        // related items load.
        this.usingRelated = false;
        this.router.listeners.add(this);
        Integer offset = config.nextUpOffset;
        // Defaults are an offset of -10 seconds and a percentage of 0, which leaves the fixed
        // offset in effect.
        this.nextUpOffset = offset != null ? offset.intValue() : -10;
        Integer percentage = config.nextUpOffsetPercentage;
        this.nextUpOffsetPercentage = percentage != null ? percentage.intValue() : 0;
        // TIME is not registered here; time updates begin with the first onPlaylistItem.
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.errorDispatcher.addListener(PlayerEventType.ERROR, this);
        this.timeDispatcher.addListener(SeekEventType.SEEK, this);
        this.viewabilityDispatcher.addListener(ViewabilityEventType.VIEWABLE, this);
        this.adDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        this.adDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent e) {
        BaseDispatcher timeEvents = this.timeDispatcher;
        SeekEventType time = SeekEventType.TIME;
        // Removing before adding TIME makes each item event end with this listener registered for
        // TIME, including the first, which follows a bind that did not add it.
        timeEvents.removeListener(time, this);
        this.timeDispatcher.addListener(time, this);
        this.updateVisibility(Boolean.FALSE);
        // currentIndex now points at the item after the one that started. Equal to the size means
        // the playlist has no next item, and the related list (once loaded) is then tried at that
        // same index.
        int nextIndex = this.currentIndex = e.index + 1;
        // playlist must have been set by onPlaylist before any item event, or size() throws.
        int size = this.playlist.size();
        String value = null;
        PlaylistItem candidate;
        if (nextIndex == size) {
            candidate = null;
        } else {
            candidate = (PlaylistItem) this.playlist.get(this.currentIndex);
        }

        this.nextItem = candidate;
        // Fallback example: currentIndex 3 with five related items picks related item 3, while
        // with three related items nextItem stays null.
        if (candidate == null && this.relatedItems != null && this.relatedItems.size() > 0) {
            this.nextItem = this.currentIndex >= this.relatedItems.size() ? null : (PlaylistItem) this.relatedItems.get(this.currentIndex);
        }

        PlaylistItem upcoming = this.nextItem;
        this.nextUpImage.setValue(upcoming == null ? null : upcoming.image);
        // The card's image and title follow nextItem, both null when nothing follows.
        this.nextUpTitle.setValue(upcoming != null ? upcoming.title : value);
    }

    @Override
    public final void onReset(AnalyticsEventTask e) {
        this.updateVisibility(Boolean.FALSE);
    }

    @Override
    public final void onPlaylist(PlaylistEvent e) {
        // A new playlist switches back to the main list but keeps relatedItems, so onPlaylistItem
        // can still fall back to them.
        this.usingRelated = false;
        this.playlist = e.items;
    }

    /**
     * Only hands the dispatcher to PlayerComponent; the dispatchers, router and LiveData fields
     * must be assigned before bind.
     */
    public NextUpController(EventDispatcher parentDispatcher) {
        super(parentDispatcher);
    }
}
