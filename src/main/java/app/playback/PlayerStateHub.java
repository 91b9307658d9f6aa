/*
 * Coordinates the settings overlay. It watches the visibility of four submenus (track, ad,
 * captions and playback rate) and publishes whether any of them is showing, along with a map from
 * each submenu's settings to its flag. It also holds playing, paused, error and title LiveData for
 * the overlay view. updateVisibility acts only when the requested value differs from the current
 * one; it then toggles the listener list, tells the controller group when the overlay opens or
 * closes in player state 3 while not playing, and informs the accessibility controller. bind
 * resets the LiveData, records the player state and posts a DispatchRunnable; unbind removes the
 * dispatcher registrations and submenu observers. A stop in play, a new playlist item, or a moment
 * with no visible submenu each hide the hub.
 */
package app.playback;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import app.controls.ControllerGroup;
import app.dispatch.AccessibilityController;
import app.dispatch.DispatchRunnable;
import dispatch.EventDispatcher;
import app.events.PlayStateEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import eventtypes.CaptionEventType;
import eventtypes.PlaylistEventType;
import app.listeners.PlayStateListener;
import listeners.PlaylistItemListener;
import settings.PlayerSettings;
import app.player.PlaybackState;
import app.player.util.PlayerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class PlayerStateHub extends PlayerComponent implements PlayStateListener, PlaylistItemListener {
    public EventDispatcher playlistDispatcher;
    public EventDispatcher captionDispatcher;
    public final ControllerGroup controllerGroup;
    public final TrackSubmenu trackSubmenu;
    public final CaptionsSubmenu captionsSubmenu;
    public final AdStateHolder adStateHolder;
    public final PlaybackRateSubmenu playbackRateSubmenu;
    public final AccessibilityController accessibilityController;
    public final ArrayList listeners;
    public final Handler handler;
    /**
     * Cast to PlaybackState wherever its state is read.
     */
    public com.longtailvideo.jwplayer.f.k_2 playerState;
    public final MutableLiveData visibleLive;
    public final MutableLiveData playingLive;
    public final MutableLiveData pausedLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData titleLive;
    public final MutableLiveData subtitleLive;
    /**
     * Map from each submenu's settings to its visible flag, rebuilt by aggregateStates.
     */
    public final MutableLiveData perItemVisibility;
    /**
     * Player state captured in bind and each time the hub is shown; the hide path reads this
     * instead of the current state.
     */
    public int lastPlayerState;
    /**
     * Last overlay flag applied to the listener list, so setListenersEnabled runs only when the
     * flag changes.
     */
    public boolean lastOverlayVisible = false;
    public ForwardingObserver rateSelectedObserver;
    public ForwardingObserver captionsSelectedObserver;
    public ForwardingObserver trackSelectedObserver;
    public ForwardingObserver adMenuSelectedObserver;
    public ForwardingObserver rateMenuVisibleObserver;
    public ForwardingObserver adMenuVisibleObserver;
    public ForwardingObserver trackVisibleObserver;
    public ForwardingObserver captionsVisibleObserver;

    public PlayerStateHub(EventDispatcher parentDispatcher, EventDispatcher playlistDispatcher, EventDispatcher captionDispatcher,
            TrackSubmenu trackSubmenu, CaptionsSubmenu captionsSubmenu, AdStateHolder adStateHolder,
            PlaybackRateSubmenu playbackRateSubmenu, Handler handler, ControllerGroup controllerGroup,
            com.longtailvideo.jwplayer.f.k_2 playerState, ArrayList listeners, AccessibilityController accessibilityController) {
        // Every LiveData starts with no value, so updateVisibility treats a null playing value as
        // false until bind sets one.
        super(parentDispatcher);
        this.playlistDispatcher = playlistDispatcher;
        this.captionDispatcher = captionDispatcher;
        this.controllerGroup = controllerGroup;
        this.playerState = playerState;
        this.listeners = listeners;
        this.accessibilityController = accessibilityController;
        this.handler = handler;
        this.trackSubmenu = trackSubmenu;
        this.captionsSubmenu = captionsSubmenu;
        this.adStateHolder = adStateHolder;
        this.playbackRateSubmenu = playbackRateSubmenu;
        this.perItemVisibility = new MutableLiveData<>();
        this.visibleLive = new MutableLiveData<>();
        this.playingLive = new MutableLiveData<>();
        this.pausedLive = new MutableLiveData<>();
        this.errorLive = new MutableLiveData<>();
        this.titleLive = new MutableLiveData<>();
        this.subtitleLive = new MutableLiveData<>();
    }

    @Override
    public final void unbind() {
        super.unbind();
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.captionDispatcher.removeListener(CaptionEventType.CHANGED, this);
        this.trackSubmenu.visible.removeObserver(this.trackVisibleObserver);
        this.adStateHolder.submenuVisible.removeObserver(this.adMenuVisibleObserver);
        this.playbackRateSubmenu.rateMenuVisible.removeObserver(this.rateMenuVisibleObserver);
        this.captionsSubmenu.visible.removeObserver(this.captionsVisibleObserver);
        this.trackSubmenu.selected.removeObserver(this.trackSelectedObserver);
        this.adStateHolder.selected.removeObserver(this.adMenuSelectedObserver);
        this.playbackRateSubmenu.selected.removeObserver(this.rateSelectedObserver);
        this.captionsSubmenu.selected.removeObserver(this.captionsSelectedObserver);
    }

    @Override
    public final void release() {
        super.release();
        // playerState is nulled here, so showing the hub or calling bind afterwards would
        // dereference null.
        this.playlistDispatcher = null;
        this.captionDispatcher = null;
        this.playerState = null;
    }

    @Override
    public final void updateVisibility(Boolean visible) {
        Boolean previous = (Boolean) this.visibleState.getValue();
        boolean playing = false;
        // A null current value counts as hidden, so a first call with FALSE does nothing.
        boolean previouslyVisible = previous != null ? previous.booleanValue() : false;
        boolean shown = visible;
        if (previouslyVisible != shown) {
            super.updateVisibility(shown);
            LiveData playingData = this.playingLive;
            Boolean playingValue = (Boolean) playingData.getValue();
            boolean currentlyPlaying = playingValue != null ? playingValue.booleanValue() : false;
            boolean overlayVisible;
            // The overlay counts as visible only when shown and not playing; e.g. shown while
            // playing keeps the listeners disabled.
            if (visible && !currentlyPlaying) {
                overlayVisible = true;
            } else {
                overlayVisible = false;
            }

            if (overlayVisible != this.lastOverlayVisible) {
                PlayerUtils.setListenersEnabled(this.listeners, overlayVisible);
            }

            // Second read of playingLive, again with null taken as false, used for the
            // controller-group checks below.
            Boolean latestPlaying = (Boolean) playingData.getValue();
            if (latestPlaying != null) {
                playing = latestPlaying;
            }

            if (visible) {
                this.lastPlayerState = ((PlaybackState) this.playerState).state;
            }

            // Both notifications need state 3 and not playing, but the close check uses the state
            // saved when the hub opened, so a hub shown in state 3 still calls onOverlayHidden
            // after the state has moved on.
            if (visible && ((PlaybackState) this.playerState).state == 3 && !playing) {
                this.controllerGroup.onOverlayShown();
            }

            if (!visible && this.lastPlayerState == 3 && !playing) {
                this.controllerGroup.onOverlayHidden();
            }

            // Accessibility is told on every change, and lastOverlayVisible is stored last so the
            // next call compares against this one.
            this.accessibilityController.notifyOverlayVisible(shown);
            this.lastOverlayVisible = overlayVisible;
        }
    }

    // Records which submenus are showing and hides the hub once none of them is.
    public final void aggregateStates() {
        HashMap showMap = new HashMap<>();
        // The order matters for currentlyVisible: the first showing submenu, in track, ad,
        // captions, rate order, is the one recorded.
        Iterator iterator = Arrays.asList(this.trackSubmenu, this.adStateHolder, this.captionsSubmenu, this.playbackRateSubmenu).iterator();
        boolean playerVisible = false;
        PlayerSettings currentlyVisible = null;

        while (iterator.hasNext()) {
            TrackSelectionPresenter ui = (TrackSelectionPresenter) iterator.next();
            Boolean showing = (Boolean) ui.getVisibleState().getValue();
            // A submenu whose visible state has no value yet is left out of the map and counts as
            // not showing.
            if (showing != null) {
                PlayerSettings item = ui.settings;
                showMap.put(item, showing);
                if (showing && currentlyVisible == null) {
                    currentlyVisible = item;
                }
            }
        }

        if (currentlyVisible != null) {
            playerVisible = true;
        }
        // E.g. with only the rate menu showing, visibleLive is true and the map holds true for its
        // settings and false for the others that have values.
        this.visibleLive.setValue(playerVisible);
        this.perItemVisibility.setValue(showMap);
        // With no submenu showing the hub is hidden; this method never shows it.
        if (!playerVisible) {
            this.updateVisibility(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlayStateEvent(PlayStateEvent e) {
        // The hub is hidden before playingLive changes, so updateVisibility still sees the old
        // playing value.
        if (!e.active) {
            this.updateVisibility(Boolean.FALSE);
        }

        this.playingLive.setValue(e.active);
    }

    @Override
    public final void bind(PlayerConfig config) {
        super.bind(config);
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.captionDispatcher.addListener(CaptionEventType.CHANGED, this);
        this.visibleLive.setValue(false);
        this.playingLive.setValue(false);
        this.pausedLive.setValue(false);
        // errorLive is reset to null, not false.
        this.errorLive.setValue(null);
        this.titleLive.setValue("");
        this.lastPlayerState = ((PlaybackState) this.playerState).state;
        // Handler.post queues the DispatchRunnable, so it runs after bind returns, on the
        // handler's thread.
        this.handler.post(new DispatchRunnable(this, 4));
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent e) {
        // Every new playlist item hides the hub.
        this.updateVisibility(Boolean.FALSE);
    }

    // What a submenu reports when it closes the hub (ForwardingObserver): the chosen selection or
    // message, and that the choice is complete.
    public final MutableLiveData selection = new MutableLiveData<>();
    public final MutableLiveData completed = new MutableLiveData<>();
    public final MutableLiveData message = new MutableLiveData<>();

    /** Recomputes the hub from its submenus (ForwardingObserver calls it on each submenu change). */
    public final void refresh() {
        aggregateStates();
    }
}
