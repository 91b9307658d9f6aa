// Stand-in for a library's pending-task holder merged into MultiTask (obfuscated; not served under this name): the tasks that wait, a failure flag and a retry count.
package viewcapture;

import java.util.ArrayList;

public class TaskHolder {
    public ArrayList<Runnable> pending;
    public int retryCount;
    public boolean failed;

    /** Runs the waiting tasks and clears them; a task that throws marks the holder failed and counts a retry. */
    public void flushPending() {
        for (Runnable task : pending) {
            try {
                task.run();
            } catch (RuntimeException e) {
                failed = true;
                retryCount++;
            }
        }
        pending.clear();
    }

    public boolean shouldRetry() {
        return failed;
    }

    public void resetState() {
        failed = false;
    }
}
