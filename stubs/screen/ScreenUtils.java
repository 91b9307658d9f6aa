// Stand-in for the JW Player SDK's screen helper (not served): the display rotation as the web player's orientation.
package screen;

import android.app.Activity;
import android.view.Surface;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /** 0 portrait, 1 landscape. */
    public static int toOrientation(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? 1 : 0;
    }
}
