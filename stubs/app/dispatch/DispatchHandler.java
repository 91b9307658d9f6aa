// Stand-in for the JW Player SDK's UI dispatch handler (not served): runs UI work on the player's main thread.
package app.dispatch;

import android.os.Handler;

public final class DispatchHandler {
    public final Handler handler;

    public DispatchHandler(Handler handler) {
        this.handler = handler;
    }
}
