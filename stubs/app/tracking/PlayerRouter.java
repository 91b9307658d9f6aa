// Stand-in for the JW Player SDK's related-content router (not served): its listeners and the reports made to it.
package app.tracking;

import java.util.ArrayList;
import java.util.List;

public class PlayerRouter {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final ArrayList<String> reports = new ArrayList<>();

    public void report(String reason, String kind, int index, List items, boolean viewable, int remaining) {
        reports.add(reason + ":" + kind + ":" + index);
    }

    /** The related-content state the playlist overlay reads: settings, tracker, mode, items shown, the chosen item, feed data and ids. */
    public config.RelatedConfig relatedConfig;
    public common.Holder tracker;
    public String mode;
    public List itemsShown = new ArrayList();
    public com.jwplayer.pub.api.media.playlists.PlaylistItem target;
    public org.json.JSONObject feedData;
    public String trackingId;
    public String feedShownId;

    public void reportPlay(String ui, int index, List shown, com.jwplayer.pub.api.media.playlists.PlaylistItem item, boolean viewable) {
        target = item;
        reports.add("play:" + ui + ":" + index);
    }

    public void setOverlayShown(String reason, boolean shown) {
        reports.add((shown ? "open:" : "close:") + reason);
    }

    public void reportOverlayOpen(String mode, String ui, int index, List shown, boolean viewable, int countdown) {
        reports.add("overlay:" + mode + ":" + ui + ":" + countdown);
    }

    public void reportItemsShown(List shown) {
        reports.add("shown:" + (shown == null ? 0 : shown.size()));
    }
}
