// Stand-in for the JW Player SDK's player component contract under the name some callers use (not served): bound to
// the player's event bridge.
package listeners;

import app.player.bridge.PlayerEventBridge;

public interface EventBridgeListener {
    void bindEventBridge(PlayerEventBridge bridge);
}
