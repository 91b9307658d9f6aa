// Stand-in for the JW Player SDK's merged presenter runnable (not served): kind 3 ends a delayed action's display.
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
        if (kind == 3) {
            ((DelayedActionPresenter) target).displayState.setValue(Boolean.FALSE);
        }
    }
}
