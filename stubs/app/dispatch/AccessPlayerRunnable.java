// Stand-in for the JW Player SDK's queued player-access task (not served): when run, it logs the session's player.
package app.dispatch;

import android.util.Log;

import session.PlaybackSession;

public final class AccessPlayerRunnable implements Runnable {
    public final PlaybackSession session;
    public final int kind;

    public AccessPlayerRunnable(PlaybackSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AccessPlayerRunnable", "task " + kind + " for player " + session.playerId);
    }
}
