// Stand-in for the JW Player SDK's merged presenter runnable (not served): kind 2 ticks the playlist overlay's
// countdown; kind 3 ends a delayed action's display.
package tasks;

import app.playback.DelayedActionPresenter;

public final class PresenterRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // One tick of the playlist overlay's autoplay countdown: show the seconds left, then play the next item at 0.
            app.playback.PlaylistOverlayPresenter overlay = (app.playback.PlaylistOverlayPresenter) target;
            overlay.countdownSeconds = overlay.remainingSeconds;
            overlay.updateCountdownText();
            if (overlay.remainingSeconds <= 0) {
                overlay.isCountdownActive.setValue(Boolean.FALSE);
                overlay.playNextItem(0);
                return;
            }
            overlay.remainingSeconds--;
            overlay.handler.postDelayed(this, 1000);
            return;
        }
        if (kind == 3) {
            ((DelayedActionPresenter) target).displayState.setValue(Boolean.FALSE);
        }
    }
}
