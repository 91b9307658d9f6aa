// Stand-in for the JW Player SDK's fullscreen settings holder (not served): the fullscreen handler, whether the
// player is fullscreen, and the handler its changes are posted on.
package display;

import android.os.Handler;

import common.FullscreenState;

public final class PlayerConfig {
    /** Null until a handler is provided or the default one is built. */
    public FullscreenState fullscreenState;
    public boolean fullscreen;
    public final Handler handler;

    public PlayerConfig(Handler handler) {
        this.handler = handler;
    }
}
