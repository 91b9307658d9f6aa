// Stand-in for the JW Player SDK's event channel contract (not served): hands an event of a type to the channel's
// listeners; false when none listens for the type.
package channel;

import data.EventData;

public interface EventChannel {
    boolean emit(Enum<?> type, EventData data);
}
