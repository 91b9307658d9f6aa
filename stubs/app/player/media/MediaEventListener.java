// Stand-in for the JW Player SDK's media event listener (not served): counts the loads of the media sources for the
// analytics.
package app.player.media;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

import analytics.AnalyticsProvider;

public class MediaEventListener implements MediaPlayerListener, MediaSourceEventListener {
    public final AnalyticsProvider analytics;

    public MediaEventListener(AnalyticsProvider analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (analytics != null) {
            analytics.loadsCompleted++;
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (analytics != null) {
            analytics.loadErrors++;
        }
    }
}
