// Stand-in for the JW Player SDK's video output view contract (not served): the surface the video is drawn on.
package render;

import android.view.Surface;

public interface VideoComponent {
    Surface getSurface();
}
