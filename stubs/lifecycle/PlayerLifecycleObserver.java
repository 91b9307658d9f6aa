// Stand-in for the JW Player SDK's player proxy component (not served): the first component attached to the player's
// event bridge; holds the bridge.
package lifecycle;

import app.component.MediaComponent;
import app.player.bridge.PlayerEventBridge;

public class PlayerLifecycleObserver implements MediaComponent {
    public PlayerEventBridge bridge;

    @Override
    public void attach(PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
