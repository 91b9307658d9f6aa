// Stand-in for the JW Player SDK's default fullscreen handler (not served): fullscreen hides the system bars and the
// action bar and turns the host to landscape; leaving it puts them back.
package mapping;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import common.FullscreenState;
import ui.ActionBarMonitor;

public final class DefaultFullscreenState implements FullscreenState {
    public final Activity activity;
    public final Handler handler;
    public final Lifecycle lifecycle;
    public final View playerView;
    public final ActionBarMonitor actionBar;
    public final int initialOrientation;

    public DefaultFullscreenState(Activity activity, Handler handler, Lifecycle lifecycle, View playerView,
                                  ActionBarMonitor actionBar) {
        this.activity = activity;
        this.handler = handler;
        this.lifecycle = lifecycle;
        this.playerView = playerView;
        this.actionBar = actionBar;
        this.initialOrientation = activity.getRequestedOrientation();
    }

    @Override
    public void onFullscreenRequested() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        actionBar.setVisible(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onFullscreenExitRequested() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        actionBar.setVisible(true);
        activity.setRequestedOrientation(initialOrientation);
    }
}
