// Stand-in for the JW Player SDK's player component contract (not served): a part of the player that is attached to
// the player's event bridge once the player is built.
package app.component;

import app.player.bridge.PlayerEventBridge;
import listeners.EventBridgeListener;

public interface MediaComponent extends EventBridgeListener {
    void attach(PlayerEventBridge bridge);

    @Override
    default void bindEventBridge(PlayerEventBridge bridge) {
        attach(bridge);
    }
}
