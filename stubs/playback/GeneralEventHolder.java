// Stand-in for the JW Player SDK's setup-event holder (not served): the setup channel it hands to the components.
package playback;

import dispatch.EventDispatcher;

public final class GeneralEventHolder {
    public final EventDispatcher setupEvents;

    public GeneralEventHolder(EventDispatcher setupEvents) {
        this.setupEvents = setupEvents;
    }
}
