// Stand-in for the JW Player SDK's player controller group (not served): counts the overlay's show and hide calls.
package app.controls;

public class ControllerGroup {
    public int overlayShown;
    public int overlayHidden;

    public void onOverlayShown() {
        overlayShown++;
    }

    public void onOverlayHidden() {
        overlayHidden++;
    }

    /** Pause and resume requests made while an overlay shows, and the related item last chosen. */
    public boolean paused;
    public com.jwplayer.pub.api.media.playlists.PlaylistItem relatedItem;
    public int relatedIndex = -1;

    public void pausePlayback() {
        paused = true;
    }

    public void resumePlayback() {
        paused = false;
    }

    public void playRelatedItem(com.jwplayer.pub.api.media.playlists.PlaylistItem item, int index, int countdown) {
        relatedItem = item;
        relatedIndex = index;
    }
}
