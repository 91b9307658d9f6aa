// Stand-in for the JW Player SDK's analytics listener registry (not served): the executor its reports run on; it is the
// playback analytics the native player reports media loads to.
package app.analytics;

public class ListenerRegistry extends analytics.AnalyticsProvider {
    public final app.executor.ExecutorHolder executor;

    public ListenerRegistry(app.executor.ExecutorHolder executor) {
        this.executor = executor;
    }
}
