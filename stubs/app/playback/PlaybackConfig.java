// Stand-in for the JW Player SDK's host media component (not served): the component the host hands to the player
// build, attached last to the player's event bridge.
package app.playback;

import app.component.MediaComponent;
import app.player.bridge.PlayerEventBridge;

public class PlaybackConfig implements MediaComponent {
    public PlayerEventBridge bridge;

    @Override
    public void attach(PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
