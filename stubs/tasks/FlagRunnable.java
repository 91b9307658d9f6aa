// Stand-in for the JW Player SDK's fullscreen request task (not served): asks the fullscreen handler to enter (true)
// or leave (false) fullscreen, on the handler it is posted to.
package tasks;

import display.PlayerConfig;

public final class FlagRunnable implements Runnable {
    public final int kind;
    public final PlayerConfig config;
    public final boolean flag;

    public FlagRunnable(int kind, PlayerConfig config, boolean flag) {
        this.kind = kind;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (config.fullscreenState == null) {
            return;
        }
        if (flag) {
            config.fullscreenState.onFullscreenRequested();
        } else {
            config.fullscreenState.onFullscreenExitRequested();
        }
    }
}
