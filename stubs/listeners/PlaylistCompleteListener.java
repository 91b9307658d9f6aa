// Stand-in for a JW Player SDK internal listener interface (not served): the last playlist item finished.
package listeners;

public interface PlaylistCompleteListener {
    void onPlaylistComplete();
}
