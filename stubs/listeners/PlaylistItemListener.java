// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface PlaylistItemListener {
    void onPlaylistItem(com.jwplayer.pub.api.events.PlaylistItemEvent event);
}
