// Stand-in for the JW Player SDK's surface stretch task (not served): the surface view fills the player view whatever
// the video's aspect ratio.
package surface;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class StretchTask implements Runnable {
    public final ScreenStateHandler holder;
    public final int kind;

    public StretchTask(ScreenStateHandler holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = holder.surfaceView;
        if (view != null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }
}
