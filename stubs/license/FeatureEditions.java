// Stand-in for the JW Player SDK's licence table (not served): the editions that allow each feature. The first commit
// names no feature, so the table is empty and a configuration needs none.
package license;

import java.util.EnumMap;
import java.util.Map;

import playerconfig.AdsConfig;

public final class FeatureEditions {
    public static final Map<Feature, Edition[]> ALLOWED = new EnumMap<>(Feature.class);

    private FeatureEditions() {
    }

    public static Feature[] featuresFor(AdsConfig config) {
        return new Feature[0];
    }
}
