// Stand-in for the JW Player SDK's native player state listener (not served).
package listeners;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;

public interface PlayerStateListener {
    void onPlayerError(PlaybackException error);

    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onRenderedFirstFrame();

    void onVideoSizeChanged(VideoSize videoSize);
}
