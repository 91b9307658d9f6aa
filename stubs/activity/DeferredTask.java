// Stand-in for androidx.activity's deferred fully-drawn task (private in the served library): runs the action it holds.
package activity;

public class DeferredTask {
    public final Runnable action;

    public DeferredTask(Runnable action) {
        this.action = action;
    }

    public static void execute(DeferredTask task) {
        task.action.run();
    }
}
