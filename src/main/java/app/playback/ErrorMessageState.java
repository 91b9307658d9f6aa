/*
 * Holds the text and code of the latest player or setup error and shows the component when either
 * kind arrives. setup registers for setup errors, player errors and playlist items on three
 * dispatchers, then resets the message to an empty string and the code to -1. A new playlist item
 * hides the component and restores the same pair. The dispatcher fields and both LiveData fields
 * must be assigned before setup runs, and release nulls the dispatchers after the base release.
 */
package app.playback;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SetupEventType;
import listeners.ErrorListener;
import listeners.PlaylistItemListener;
import listeners.SetupErrorListener;

public final class ErrorMessageState extends PlayerComponent implements ErrorListener, PlaylistItemListener, SetupErrorListener {
    public MutableLiveData errorMessage;
    public ListenerHandler errorEvents;
    public EventDispatcher playlistEvents;
    public MutableLiveData errorCode;
    public EventDispatcher setupEvents;

    @Override
    public final void addListeners() {
        super.addListeners();
        setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        errorEvents.removeListener(PlayerEventType.ERROR, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onError(ErrorEvent event) {
        // Player errors and setup errors are handled the same way: message first, then code, then
        // the component is shown, so observers of visibility already find both values set.
        this.errorMessage.setValue(event.message);
        this.errorCode.setValue(event.code);
        this.setVisibleAndEnabled(Boolean.TRUE);
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        this.errorMessage.setValue(event.message);
        this.errorCode.setValue(event.code);
        this.setVisibleAndEnabled(Boolean.TRUE);
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
        this.errorEvents.addListener(PlayerEventType.ERROR, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.errorMessage.setValue("");
        // An empty message with code -1 is the no-error pair; onPlaylistItem writes the same pair
        // when it hides the component.
        this.errorCode.setValue(-1);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Each new playlist item clears any error shown for the previous item, whether it came
        // from setup or from playback.
        this.setVisibleAndEnabled(Boolean.FALSE);
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }

    @Override
    public final void release() {
        super.release();
        // After release all three dispatchers are null, so setup cannot run again without
        // reassigning them first.
        this.errorEvents = null;
        this.playlistEvents = null;
        this.setupEvents = null;
    }

    public ErrorMessageState(EventDispatcher events) {
        super(events);
    }
}
