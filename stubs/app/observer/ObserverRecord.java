// Stand-in for media3's ListenerSet listener holder under another name (private in the served media3-common): one
// listener, the event flags queued for it, and whether it was released or has pending events.
package app.observer;

import androidx.media3.common.FlagSet;

public final class ObserverRecord {
    public final Object listener;
    public FlagSet.Builder flags = new FlagSet.Builder();
    public boolean released;
    public boolean notified;

    public ObserverRecord(Object listener) {
        this.listener = listener;
    }
}
