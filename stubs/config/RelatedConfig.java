// Stand-in for the JW Player SDK's related-content settings (not served): what happens on completion ("autoplay", "show"
// or "none") and the autoplay countdown in seconds.
package config;

public final class RelatedConfig {
    public String mode;
    public int countdown;

    public RelatedConfig(String mode, int countdown) {
        this.mode = mode;
        this.countdown = countdown;
    }

    public int getCountdown() {
        return countdown;
    }
}
