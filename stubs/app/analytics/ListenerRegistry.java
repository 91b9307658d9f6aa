// Stand-in for the JW Player SDK's analytics listener registry (not served): the executor its reports run on.
package app.analytics;

public class ListenerRegistry {
    public final app.executor.ExecutorHolder executor;

    public ListenerRegistry(app.executor.ExecutorHolder executor) {
        this.executor = executor;
    }
}
