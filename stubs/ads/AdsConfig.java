// Stand-in for a JW Player SDK ads model (not served): its JSON and items.
package ads;

import org.json.JSONObject;

import java.util.List;

public class AdsConfig {
    public final JSONObject json;
    public final List<media.MediaItem> items;

    public AdsConfig(JSONObject json, List<media.MediaItem> items) {
        this.json = json;
        this.items = items;
    }
}
