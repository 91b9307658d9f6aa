// Stand-in for the JW Player SDK's playback engine handle (not served): the media3 player playing the current
// source and the public player handle its events name.
package media;

import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.jwplayer.pub.api.JWPlayer;

public class PlaybackEngine {
    /** The player that plays the source; null until one is attached. */
    public Player player;
    /** The source being played; null when nothing is loaded. */
    public Object source;
    public JWPlayer apiPlayer;

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getPositionMs() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    /** 0 while the duration is not known. */
    public long getDurationMs() {
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return 0L;
        }
        return player.getDuration();
    }

    /** Stops playback and forgets the source. */
    public void reset() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        source = null;
    }
}
