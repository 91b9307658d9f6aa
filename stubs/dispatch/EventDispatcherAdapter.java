// Stand-in for the JW Player SDK's page-load listener (not served): the adapter whose target it reports to.
package dispatch;

public final class EventDispatcherAdapter {
    public final Adapter adapter;

    public EventDispatcherAdapter(Object target) {
        this.adapter = new Adapter(target);
    }

    public static final class Adapter {
        public final Object target;

        public Adapter(Object target) {
            this.target = target;
        }
    }

    /** Marks for the named timing points. */
    public final Tracker tracker = new Tracker();
    /** When the host paused; 0 while it has not. */
    public long startedAt;
    public final Registry registry = new Registry();

    public static final class Tracker {
        public final java.util.HashMap<String, Long> marks = new java.util.HashMap<>();

        public void track(String name) {
            marks.put(name, android.os.SystemClock.elapsedRealtime());
        }
    }

    public static final class Registry {
        public final java.util.HashMap<String, metrics.EventCounter> counters = new java.util.HashMap<>();
    }

    // The playback analytics the native playback components report to: the adapter's target.
    public analytics.AnalyticsProvider getDispatcher() {
        return (analytics.AnalyticsProvider) adapter.target;
    }
}
