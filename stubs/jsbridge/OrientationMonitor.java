// Stand-in for the JW Player SDK's orientation monitor (not served): reports each new device orientation to the web
// player's bridge, until the host is destroyed.
package jsbridge;

import android.content.Context;

import lifecycle.DestroyObserver;

public final class OrientationMonitor implements DestroyObserver {
    public int lastOrientation;
    public Context context;
    public PlayerBridge bridge;
    public OrientationListener listener;

    /** 0 portrait, 1 landscape; only a change is reported. */
    public void onOrientation(int orientation) {
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            if (bridge != null) {
                bridge.setOrientation(orientation);
            }
        }
    }

    @Override
    public void onHostDestroy() {
        if (listener != null) {
            listener.disable();
        }
    }
}
