// Stand-in for the JW Player SDK's view tracker (not served): its listeners.
package tracking;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewTracker {
    public final CopyOnWriteArraySet<ViewTrackerListener> listeners = new CopyOnWriteArraySet<>();
}
