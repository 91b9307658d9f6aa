// Stand-in for the JW Player SDK's playback metrics counter (not served): counts the events it is told about.
package ads;

import java.util.HashMap;

public final class MetricsTracker {
    public final int kind;
    public final HashMap<String, Integer> counts = new HashMap<>();

    public MetricsTracker(int kind) {
        this.kind = kind;
    }

    public void track(String event) {
        Integer count = counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
    }
}
