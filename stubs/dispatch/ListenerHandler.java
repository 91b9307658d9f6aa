// Stand-in for the JW Player SDK's player/time event channel (not served): also forwards to the two channels it is given.
package dispatch;

import android.os.Handler;

public class ListenerHandler extends EventDispatcher implements emitter.PlayerEventEmitter {
    public final EventDispatcher first;
    public final EventDispatcher second;

    public ListenerHandler(Handler handler, EventDispatcher first, EventDispatcher second, int kind) {
        super(handler, kind);
        this.first = first;
        this.second = second;
    }
}
