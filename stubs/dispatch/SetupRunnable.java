// Stand-in for the JW Player SDK's posted setup (not served): sets the task up with the configuration on the thread
// it is posted to.
package dispatch;

import app.dispatch.MediaTask;
import config.SetupConfig;

public final class SetupRunnable implements Runnable {
    public final int kind;
    public final MediaTask task;
    public final SetupConfig config;

    public SetupRunnable(int kind, MediaTask task, SetupConfig config) {
        this.kind = kind;
        this.task = task;
        this.config = config;
    }

    @Override
    public void run() {
        task.setup(config);
    }
}
