// Stand-in for the JW Player SDK's timing counter (not served): a named span that leaves out the time the host was paused.
package metrics;

public final class EventCounter {
    public final String name;
    /** Milliseconds the host spent paused while the span ran. */
    public long elapsedTime;

    public EventCounter(String name) {
        this.name = name;
    }
}
