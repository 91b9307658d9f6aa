// Stand-in for the JW Player SDK's media3 player listener (not served).
package app.player.media;

import androidx.media3.common.Player;

public interface MediaPlayerListener extends Player.Listener {
}
