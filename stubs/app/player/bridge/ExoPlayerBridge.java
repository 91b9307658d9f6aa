// Stand-in for the JW Player SDK's native provider bridge (not served): the object the web player page reaches as
// "exoPlayerProvider" + N; it carries the playback session whose player id the page assigns.
package app.player.bridge;

import session.PlaybackSession;

public class ExoPlayerBridge {
    public final PlaybackSession session;

    public ExoPlayerBridge(PlaybackSession session) {
        this.session = session;
    }

    // A playback component's bridge; the web player page reaches it as "exoPlayerProvider" + index once the
    // handler runs the registration.
    public ExoPlayerBridge(android.os.Handler handler, playback.PlaybackComponent component, int index,
                           app.player.web.GuardedWebView webView) {
        this(component.session);
        handler.post(new app.task.DispatchRunnable(this, index, webView, 1));
    }
}
