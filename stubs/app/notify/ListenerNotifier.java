// Stand-in for a library's posted-value notifier under another name (not served under this name): it hands a value
// with its slot on to the sink it wraps.
package app.notify;

import java.io.Serializable;

public final class ListenerNotifier {
    public interface Sink {
        void offerInto(int slot, Serializable value);
    }

    public final Sink delegate;

    public ListenerNotifier(Sink delegate) {
        this.delegate = delegate;
    }
}
