// Stand-in for the JW Player SDK's action bar helper (not served): hides the host's action bar in fullscreen and
// shows it again after.
package ui;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ActionBarMonitor {
    public final Activity activity;
    public final Context context;

    public ActionBarMonitor(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void setVisible(boolean visible) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (visible) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        } else if (activity.getActionBar() != null) {
            if (visible) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }
    }
}
