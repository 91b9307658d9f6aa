// Stand-in for a JW Player SDK internal listener interface (not served): the playback state changed.
package listeners;

public interface PlaybackStateListener {
    void onPlaybackState(events.PlaybackStateEvent event);
}
