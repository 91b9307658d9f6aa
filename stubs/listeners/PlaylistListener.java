// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface PlaylistListener {
    void onPlaylist(com.jwplayer.pub.api.events.PlaylistEvent event);
}
