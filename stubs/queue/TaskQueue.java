// Stand-in for the JW Player SDK's event queue (not served): keeps what is posted to it, in order.
package queue;

import java.util.ArrayList;

public class TaskQueue {
    public final ArrayList<Object> posted = new ArrayList<>();

    public void post(Object event) {
        posted.add(event);
    }

    // A task is kept in order like an event.
    public void enqueue(Runnable task) {
        posted.add(task);
    }
}
