// Stand-in for the JW Player SDK's event payload (not served): the event object a channel hands to its listeners.
package data;

public final class EventData {
    public final Object event;

    public EventData(Object event) {
        this.event = event;
    }
}
