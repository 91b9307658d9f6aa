// Stand-in for the JW Player SDK's viewability event channel under the name some callers use (not served): the same channel.
package app.events;

public class ViewabilityDispatcher extends eventbus.ListenerRegistry {
    public ViewabilityDispatcher(android.os.Handler handler) {
        super(handler);
    }
}
