// Stand-in for the JW Player SDK's surface dispatch task (not served): kind 4 sets up the video surface.
package tasks;

import surface.ScreenStateHandler;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final ScreenStateHandler holder;
    public final boolean useTextureView;

    public DispatchTask(int kind, ScreenStateHandler holder, boolean useTextureView) {
        this.kind = kind;
        this.holder = holder;
        this.useTextureView = useTextureView;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ScreenStateHandler.setupSurface(holder, useTextureView, false);
        }
    }
}
