// Stand-in for the JW Player SDK's timed-metadata scheduler (not served): the player whose messages deliver the
// metadata tags at their positions, the timeline markers, and the tags delivered so far.
package app.metadata;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;

import java.util.ArrayList;

import app.timeline.TimelinePoint;

@UnstableApi
public class MetadataScheduler implements PlayerMessage.Target {
    public PlayerHolder playerHolder;
    public long startTimeMillis;
    public final Timeline timeline = new Timeline();
    public final ArrayList<PlayerMessage> messages = new ArrayList<>();
    public final ArrayList<Object> delivered = new ArrayList<>();

    @Override
    public void handleMessage(int messageType, Object payload) {
        delivered.add(payload);
    }

    public static class PlayerHolder {
        public final ExoPlayer player;

        public PlayerHolder(ExoPlayer player) {
            this.player = player;
        }
    }

    public static class Timeline {
        public final ArrayList<TimelinePoint> markers = new ArrayList<>();
        public final ArrayList<TimelinePoint> pendingMarkers = new ArrayList<>();

        public void addMarker(TimelinePoint point) {
            markers.add(point);
        }
    }
}
