// Stand-in for the JW Player SDK's playback lifecycle component (not served): attached to the event bridge with the
// playback component it precedes; keeps the channels, the state observer, the settings and the clock it was given.
package lifecycle;

import app.component.MediaComponent;
import app.player.bridge.PlayerEventBridge;
import app.settings.SettingsCacheWrapper;
import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import timer.ElapsedTimer;

public class LifecycleListener implements MediaComponent {
    public final EventDispatcher lifecycleDispatcher;
    public final ListenerHandler tickListener;
    public final PlayerStateObserver stateObserver;
    public final SettingsCacheWrapper settings;
    public final ElapsedTimer timer;
    public PlayerEventBridge bridge;

    public LifecycleListener(EventDispatcher lifecycleDispatcher, ListenerHandler tickListener, PlayerStateObserver stateObserver,
                             SettingsCacheWrapper settings, ElapsedTimer timer) {
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.tickListener = tickListener;
        this.stateObserver = stateObserver;
        this.settings = settings;
        this.timer = timer;
    }

    @Override
    public void attach(PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
