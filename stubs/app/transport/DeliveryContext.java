// Stand-in for Google datatransport's TransportContext (not served): a backend name and a delivery priority.
package app.transport;

import app.priority.DeliveryPriority;

public final class DeliveryContext {
    public final String backendName;
    public final DeliveryPriority priority;

    public DeliveryContext(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(DeliveryPriority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
