// Stand-in for the JW Player SDK's event-type contract (not served): each event type names its listener interface.
package eventtypes;

public interface EventKind {
    Class<?> listenerClass();
}
