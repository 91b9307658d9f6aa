// Stand-in for the JW Player SDK's executor holder (not served): a single-thread executor for its kind of work.
package app.executor;

public class ExecutorHolder {
    public final int kind;
    public final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public ExecutorHolder(int kind) {
        this.kind = kind;
    }
}
