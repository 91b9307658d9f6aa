// Stand-in for the JW Player SDK's player controller group (not served): counts the overlay's show and hide calls.
package app.controls;

public class ControllerGroup implements control.PlaybackController {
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

    /** The web player's script executor; null for a group that only counts. */
    public com.longtailvideo.jwplayer.f.g_2 executor;
    public Object state;
    public Object cast;
    public Object router;

    public ControllerGroup() {
    }

    public ControllerGroup(com.longtailvideo.jwplayer.f.g_2 executor, Object state, Object cast, Object router) {
        this.executor = executor;
        this.state = state;
        this.cast = cast;
        this.router = router;
    }

    @Override
    public void resume() {
        executor.a("playerInstance.play();", true);
    }

    @Override
    public void pause() {
        executor.a("playerInstance.pause();", true);
    }

    public void setPlaybackRate(double rate) {
        executor.a("playerInstance.setPlaybackRate(" + rate + ");", true);
    }
}
