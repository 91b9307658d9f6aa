// Stand-in for the JW Player SDK's playlist-item tracker (not served): keeps the items played, until the host is destroyed.
package tracking;

import com.jwplayer.pub.api.events.PlaylistItemEvent;

import java.util.ArrayList;

import dispatch.EventDispatcher;
import eventtypes.PlaylistEventType;
import lifecycle.DestroyObserver;
import listeners.PlaylistItemListener;

public final class PlaylistItemTracker implements DestroyObserver, PlaylistItemListener {
    public ArrayList items;
    public EventDispatcher dispatcher;

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        if (items != null) {
            items.add(event.item);
        }
    }

    @Override
    public void onHostDestroy() {
        if (dispatcher != null) {
            dispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        }
    }
}
