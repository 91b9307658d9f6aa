// Stand-in for the JW Player SDK's screen state handler (not served): keeps the screen on while the player plays.
package screen;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class ScreenStateHandler {
    public final Context context;
    public final View view;
    public final Handler handler;
    public final Object state;

    public ScreenStateHandler(Context context, View view, Handler handler, Object state) {
        this.context = context;
        this.view = view;
        this.handler = handler;
        this.state = state;
    }

    public void setKeepScreenOn(boolean on) {
        handler.post(() -> view.setKeepScreenOn(on));
    }
}
