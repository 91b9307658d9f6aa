// Stand-in for the JW Player SDK's native playback component (not served): one ExoPlayer provider of the web player
// page, with the session the page's provider bridge reaches and the parts it was built from; it is the playback engine
// the player group hands out (PlayerPresenter.setup resets it).
package playback;

import android.os.Handler;

import app.component.MediaComponent;
import app.player.bridge.PlayerEventBridge;
import app.player.media.ExoPlayerController;
import session.PlaybackSession;

public class PlaybackComponent extends media.PlaybackEngine implements MediaComponent {
    public final PlaybackSession session = new PlaybackSession();
    public final Handler handler;
    public final ExoPlayerController controller;
    public final boolean enabled;
    public final Object[] parts;
    public PlayerEventBridge bridge;

    public PlaybackComponent(Object features, Object lifecycle, Handler handler, ExoPlayerController controller, Object playbackState,
                             Object listenerBinder, Object adapter, Object lifecycleListener, Object handlerBinder, Object errors,
                             Object codec, Object playerLifecycle, boolean enabled, Object providers, Object metrics,
                             Object internalComponents, Object publicComponents, Object ticker, Object settings, Object results,
                             Object generalEvents, Object events, Object stateObserver) {
        this.handler = handler;
        this.controller = controller;
        this.enabled = enabled;
        // The time ticker publishes this engine's position and duration.
        ((app.player.TimeTicker) ticker).playerRef = this;
        this.parts = new Object[]{features, lifecycle, playbackState, listenerBinder, adapter, lifecycleListener, handlerBinder,
                errors, codec, playerLifecycle, providers, metrics, internalComponents, publicComponents, ticker, settings,
                results, generalEvents, events, stateObserver};
    }

    @Override
    public void attach(PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
