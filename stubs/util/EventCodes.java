// Stand-in for the JW Player SDK's event code index (not served): event types are numbered in table order.
package util;

public final class EventCodes {
    private EventCodes() {
    }

    public static int ordinal(int eventType) {
        return eventType;
    }
}
