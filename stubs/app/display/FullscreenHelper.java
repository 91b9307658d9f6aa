// Stand-in for the JW Player SDK's action bar helper under the name some callers use (not served): the same helper.
package app.display;

import android.app.Activity;
import android.content.Context;

import ui.ActionBarMonitor;

public class FullscreenHelper extends ActionBarMonitor {
    public FullscreenHelper(Activity activity, Context context) {
        super(activity, context);
    }
}
