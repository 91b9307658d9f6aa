// Stand-in for a JW Player SDK internal listener interface (not served): related items were loaded.
package listeners;

public interface RelatedPlaylistListener {
    void onRelatedPlaylist(related.RelatedPlaylistEvent event);
}
