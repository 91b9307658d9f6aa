// Stand-in for a JW Player SDK helper merged under one name (not served): its kind and the object it works for; kind
// 20 builds the default fullscreen handler.
package mapping;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import common.FullscreenState;
import ui.ActionBarMonitor;

public final class JsonMapper {
    public final Object owner;
    public final int kind;
    public final boolean flag;

    public JsonMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.flag = false;
    }

    public JsonMapper(int kind) {
        this(null, kind);
    }

    public JsonMapper(boolean flag) {
        this.owner = null;
        this.kind = 0;
        this.flag = flag;
    }

    public FullscreenState createFullscreenState(Activity activity, Handler handler, Lifecycle lifecycle, View playerView,
                                                 ActionBarMonitor actionBar) {
        return new DefaultFullscreenState(activity, handler, lifecycle, playerView, actionBar);
    }
}
