// Stand-in for the JW Player SDK's timed-metadata handler (not served): its queue, listeners, source and channel.
package bridge;

import java.util.ArrayList;

import dispatch.EventDispatcher;

public class MetadataHandler {
    public final queue.TaskQueue eventQueue = new queue.TaskQueue();
    public final Listeners eventMessageListeners = new Listeners();
    public Object metadataSource;
    public final EventDispatcher dispatcher;

    public MetadataHandler(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static final class Listeners {
        public final ArrayList<Object> listeners = new ArrayList<>();
    }
}
