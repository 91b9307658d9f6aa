// Stand-in for Google datatransport's Priority (not served).
package app.priority;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
