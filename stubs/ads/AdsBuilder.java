// Stand-in for a JW Player SDK ads model builder (not served): a base model plus its items.
package ads;

import java.util.ArrayList;

public class AdsBuilder {
    private final AdsConfig base;
    public ArrayList<media.MediaItem> items;

    public AdsBuilder(AdsConfig base) {
        this.base = base;
    }

    public AdsConfig build() {
        return new AdsConfig(base == null ? null : base.json, items);
    }
}
