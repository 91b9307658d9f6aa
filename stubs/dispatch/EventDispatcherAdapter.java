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
}
