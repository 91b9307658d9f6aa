// Stand-in for the JW Player SDK's viewability event channel (not served).
package eventbus;

import android.os.Handler;

import dispatch.EventDispatcher;

public class ListenerRegistry extends EventDispatcher {
    public ListenerRegistry(Handler handler) {
        super(handler, 0);
    }
}
