// Stand-in for the JW Player SDK's related-content router (not served): its listeners and the reports made to it.
package app.tracking;

import java.util.ArrayList;
import java.util.List;

public class PlayerRouter {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final ArrayList<String> reports = new ArrayList<>();

    public void report(String reason, String kind, int index, List items, boolean viewable, int remaining) {
        reports.add(reason + ":" + kind + ":" + index);
    }

    public android.content.Context context;
    /** The settings waiting to be applied; null when none. */
    public Object pending;
    public Object applied;

    public PlayerRouter() {
    }

    public PlayerRouter(android.content.Context context, Object playerEvents, Object playlistEvents, Object errors, Object related) {
        this.context = context;
        listeners.add(related);
    }

    public void apply(Object config) {
        applied = config;
    }
}
