// Stand-in for a JW Player SDK internal listener interface (not served): the media3 timeline and manifest.
package listeners;

import androidx.media3.common.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);
}
