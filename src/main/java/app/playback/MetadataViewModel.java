/*
 * Holds the current playlist item's title, description and image as LiveData, along with flags for
 * whether the title and description are shown, and drives this component's visibility through
 * updateVisibility. bind reads autostart and the display flags from the PlayerConfig, resets the
 * text fields to empty and registers with five dispatchers. unbind removes the same nine
 * registrations and release drops the references, so the calls must come in the order bind,
 * unbind, release. Playlist item events fill the text fields. The dismiss, idle, mute, overlay,
 * refresh, sync and reset callbacks each recompute visibility, several of them from the settings
 * delegate's active flag or the remembered overlay state.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import app.events.IdleEvent;
import app.events.OverlayStateEvent;
import app.events.PlayStateEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import eventtypes.AdvertisingEventType;
import eventtypes.CaptionEventType;
import eventtypes.CastEventType;
import eventtypes.GeneralEventType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import app.listeners.DismissListener;
import app.listeners.IdleListener;
import app.listeners.MutedListener;
import app.listeners.OverlayStateListener;
import app.listeners.PlayStateListener;
import listeners.PlaylistItemListener;
import app.listeners.RefreshStateListener;
import app.listeners.StateResetListener;
import app.listeners.StateSyncListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.player.PlayerPresenter;
import app.plugin.StateProvider;

public final class MetadataViewModel extends PlayerComponent implements DismissListener, MutedListener, OverlayStateListener, PlayStateListener, IdleListener, RefreshStateListener, PlaylistItemListener, StateSyncListener, StateResetListener {
    public EventDispatcher playlistDispatcher;
    public EventDispatcher captionDispatcher;
    public EventDispatcher setupDispatcher;
    public EventDispatcher adDispatcher;
    public EventDispatcher castDispatcher;
    public ListenerHandler playerDispatcher;
    public PlayerPresenter presenter;
    public MutableLiveData title;
    public MutableLiveData description;
    public MutableLiveData image;
    public MutableLiveData titleVisible;
    public MutableLiveData descriptionVisible;
    /**
     * Set in bind from config.autostart, false when that is null; onMutedChanged shows the view
     * only while this is false.
     */
    public boolean autostart;
    /**
     * Last shown flag taken from an OverlayStateEvent; several callbacks OR it with the delegate's
     * isActive to decide visibility.
     */
    public boolean overlayShown;

    @Override
    public final void onOverlayState(OverlayStateEvent e) {
        // When the overlay was shown and is now hidden while the presenter's playback state equals
        // 4, the view is forced visible instead of following the isActive-or-overlay rule;
        // overlayShown is still updated before the early return.
        if (this.overlayShown && !e.shown && this.presenter.playbackState.state == 4) {
            this.updateVisibility(Boolean.TRUE);
            this.overlayShown = e.shown;
            return;
        }

        this.overlayShown = e.shown;
        // Otherwise visibility follows the delegate's active flag or the new overlay flag, e.g.
        // delegate inactive and overlay hidden gives false, either one true gives true.
        this.updateVisibility(((StateProvider) this.presenter.settingsCache.delegate).isActive() || this.overlayShown);
    }

    @Override
    public final void unbind() {
        super.unbind();
        // Mirrors bind pair for pair: each dispatcher and event type added there is removed here,
        // nine in all.
        this.playerDispatcher.removeListener(PlayerEventType.PLAY, this);
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistDispatcher.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.setupDispatcher.removeListener(GeneralEventType.READY, this);
        this.setupDispatcher.removeListener(GeneralEventType.SETUP_ERROR, this);
        this.adDispatcher.removeListener(AdvertisingEventType.BEFORE_PLAY, this);
        this.playerDispatcher.removeListener(PlayerEventType.BUFFER, this);
        this.captionDispatcher.removeListener(CaptionEventType.CHANGED, this);
        this.castDispatcher.removeListener(CastEventType.CAST, this);
    }

    @Override
    public final void release() {
        super.release();
        // After these are nulled, unbind and every callback that reads presenter would hit a
        // NullPointerException, so release has to come last.
        this.playerDispatcher = null;
        this.playlistDispatcher = null;
        this.adDispatcher = null;
        this.setupDispatcher = null;
        this.captionDispatcher = null;
        this.castDispatcher = null;
        this.presenter = null;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent e) {
        // Null title and description become empty strings and a null image becomes an empty URL,
        // so observers never receive null from this method.
        PlaylistItem item = e.item;
        String itemTitle = item.title;
        String imageUrl = "";
        if (itemTitle == null) {
            itemTitle = "";
        }

        String itemDescription = item.description;
        if (itemDescription == null) {
            itemDescription = "";
        }

        String itemImage = item.image;
        if (itemImage != null) {
            imageUrl = itemImage;
        }

        // An empty image URL is set unchanged, since it does not start with "//".
        this.title.setValue(itemTitle);
        this.description.setValue(itemDescription);
        // Protocol-relative image URLs are loaded over https.
        this.image.setValue(imageUrl.startsWith("//") ? "https:".concat(imageUrl) : imageUrl);
    }

    @Override
    public final void onDismiss() {
        // Dismiss and idle both hide the view unconditionally, without consulting the overlay
        // state or the delegate.
        this.updateVisibility(Boolean.FALSE);
    }

    @Override
    public final void onIdle(IdleEvent e) {
        this.updateVisibility(Boolean.FALSE);
    }

    @Override
    public final void onRefreshState() {
        // Refresh, sync and reset apply the same rule as the end of onOverlayState: visible while
        // the delegate is active or the overlay is shown.
        this.updateVisibility(((StateProvider) this.presenter.settingsCache.delegate).isActive() || this.overlayShown);
    }

    @Override
    public final void onStateSync() {
        // Same rule as onRefreshState; keep onStateSync, onStateReset and onRefreshState in step
        // if the rule changes.
        this.updateVisibility(((StateProvider) this.presenter.settingsCache.delegate).isActive() || this.overlayShown);
    }

    @Override
    public final void onMutedChanged() {
        // With autostart off, a mute change shows the view; with autostart on, it hides it.
        this.updateVisibility(!this.autostart);
    }

    @Override
    public final void onStateReset() {
        this.updateVisibility(((StateProvider) this.presenter.settingsCache.delegate).isActive() || this.overlayShown);
    }

    @Override
    public final void onPlayStateEvent(PlayStateEvent e) {
        // Both flags become the inverse of the play state's active flag, overwriting the
        // displayTitle and displayDescription values applied in bind; e.g. active true hides both,
        // even if the config asked to show them.
        this.titleVisible.setValue(!e.active);
        this.descriptionVisible.setValue(!e.active);
    }

    @Override
    public final void bind(PlayerConfig config) {
        super.bind(config);
        Boolean autostartValue = config.autostart;
        // A missing autostart value counts as false.
        this.autostart = autostartValue != null ? autostartValue.booleanValue() : false;
        this.title.setValue("");
        this.description.setValue("");
        this.image.setValue("");
        MutableLiveData titleVisible = this.titleVisible;
        Boolean showTitle = config.displayTitle;
        // A missing displayTitle or displayDescription defaults to true, so both are shown unless
        // the config turns them off.
        titleVisible.setValue(showTitle != null ? showTitle.booleanValue() : true);
        MutableLiveData descriptionVisible = this.descriptionVisible;
        Boolean showDescription = config.displayDescription;
        descriptionVisible.setValue(showDescription != null ? showDescription.booleanValue() : true);
        // Fields are reset before any listener is added; each addListener below has a matching
        // removeListener in unbind.
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.playerDispatcher.addListener(PlayerEventType.PLAY, this);
        this.playerDispatcher.addListener(PlayerEventType.BUFFER, this);
        this.setupDispatcher.addListener(GeneralEventType.READY, this);
        this.setupDispatcher.addListener(GeneralEventType.SETUP_ERROR, this);
        this.adDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, this);
        this.captionDispatcher.addListener(CaptionEventType.CHANGED, this);
        this.castDispatcher.addListener(CastEventType.CAST, this);
    }

    /**
     * Only hands the dispatcher to PlayerComponent; the public dispatcher, presenter and LiveData
     * fields are not set here and must be assigned before bind, which dereferences them.
     */
    public MetadataViewModel(EventDispatcher parentDispatcher) {
        super(parentDispatcher);
    }
}
