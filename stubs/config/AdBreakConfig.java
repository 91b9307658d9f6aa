// Stand-in for the JW Player SDK's ad-break settings (not served).
package config;

public final class AdBreakConfig {
    public final boolean enabled;

    public AdBreakConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
