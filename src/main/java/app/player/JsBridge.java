/*
 * Answers a callback from the page's JavaScript by running resolvePromise() through the bridge's
 * executor, which holds the call in its queue until the player has reported ready.
 */
package app.player;

import jsbridge.PlayerBridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.api.b.a.t_2;

import license.Feature;

import app.dispatch.SwitchRunnable;

import app.player.web.GuardedWebView;

public final class JsBridge {
    public final PlayerBridge bridge;

    public JsBridge(Handler handler, GuardedWebView guardedWebView, PlayerBridge playerBridge, t_2 apiConfig) {
        this.bridge = playerBridge;
        // The runnable is posted rather than run inline, so its work happens later on the
        // handler's thread, after the constructor has returned.
        handler.post(new SwitchRunnable(5, this, guardedWebView));
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String str, int i) {
        PlayerBridge playerBridge = this.bridge;
        playerBridge.executor.a("resolvePromise()", true, new Feature[0]);
    }
}
