// Stand-in for the JW Player SDK's native provider bridge (not served): the object the web player page reaches as
// "exoPlayerProvider" + N; it carries the playback session whose player id the page assigns.
package app.player.bridge;

import session.PlaybackSession;

public class ExoPlayerBridge {
    public final PlaybackSession session;

    public ExoPlayerBridge(PlaybackSession session) {
        this.session = session;
    }
}
