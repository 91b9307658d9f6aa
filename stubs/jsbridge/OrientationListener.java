// Stand-in for the JW Player SDK's orientation sensor listener (not served): turns the device angle into portrait (0)
// or landscape (1) for its monitor.
package jsbridge;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {
    public final OrientationMonitor monitor;

    public OrientationListener(OrientationMonitor monitor, Context context, int rate) {
        super(context, rate);
        this.monitor = monitor;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        boolean landscape = (degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315);
        monitor.onOrientation(landscape ? 1 : 0);
    }
}
