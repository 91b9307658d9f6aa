// Stand-in for the JW Player SDK's controls auto-hide tracker (not served): start() schedules the hide after a
// pause in use; an open overlay holds it off.
package app.dispatch;

import android.os.Handler;

public final class AccessibilityController {
    public final Handler handler;
    public Runnable pendingTask;
    public boolean overlayVisible;
    public boolean userActive;

    public AccessibilityController(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        userActive = true;
        pendingTask = () -> {
            pendingTask = null;
            userActive = overlayVisible;
        };
        handler.postDelayed(pendingTask, 4000);
    }

    public void notifyOverlayVisible(boolean visible) {
        overlayVisible = visible;
    }
}
