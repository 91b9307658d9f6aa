// Stand-in for the JW Player SDK's IMA configuration adapter (IMA not served): without the IMA module the
// configuration needs no change.
package tracking;

import playerconfig.AdsConfig;

public final class ImaConfigAdapter {
    private ImaConfigAdapter() {
    }

    public static AdsConfig adapt(AdsConfig config) {
        return config;
    }
}
