// Stand-in for the JW Player SDK's screen state task (not served): kind 5 sets the visibility of the cover shown over
// the video.
package runnables;

import surface.ScreenStateHandler;

public final class ScreenStateTask implements Runnable {
    public final ScreenStateHandler holder;
    public final int value;
    public final int kind;

    public ScreenStateTask(ScreenStateHandler holder, int value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            holder.coverVisibility = value;
            if (holder.cover != null) {
                holder.cover.setVisibility(value);
            }
        }
    }
}
