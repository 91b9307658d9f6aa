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

    /** The channels and accessibility service it follows, for a controller built with the player. */
    public Object[] channels;
    public android.view.accessibility.AccessibilityManager accessibility;

    public AccessibilityController(Object lifecycle, Handler handler, Object playerEvents, Object playlistEvents, Object adEvents,
                                   Object castEvents, android.view.accessibility.AccessibilityManager accessibility) {
        this(handler);
        this.channels = new Object[]{lifecycle, playerEvents, playlistEvents, adEvents, castEvents};
        this.accessibility = accessibility;
    }
}
