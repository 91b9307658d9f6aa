// Stand-in for the JW Player SDK's internal event channel (not served): one per event family.
package dispatch;

import android.os.Handler;

import app.base.BaseDispatcher;

public class EventDispatcher extends BaseDispatcher implements emitter.PlaybackEventEmitter2 {
    public final int kind;

    public EventDispatcher(Handler handler, int kind) {
        super(handler);
        this.kind = kind;
    }
}
