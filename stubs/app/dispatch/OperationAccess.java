// Stand-in for the JW Player SDK's listener notifier state (not served): whether it is active, paused or destroyed,
// and the listeners it updates.
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

public class OperationAccess {
    public boolean isActive;
    public boolean isPaused;
    public boolean isDestroyed;
    public boolean skipDispatchers;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onUpdate();
    }
}
