// Stand-in for the JW Player SDK's UI group settings (not served): which control groups the player shows; all on by default.
package config;

public final class UiGroupConfig {
    public boolean overlay = true;
    public boolean controlbar = true;
    public boolean centerControls = true;
    public boolean nextUp = true;
    public boolean sideSeek = true;
    public boolean logoView = true;
    public boolean error = true;
    public boolean playlist = true;
    public boolean settingsMenu = true;
    public boolean qualitySubmenu = true;
    public boolean captionsSubmenu = true;
    public boolean playbackSubmenu = true;
    public boolean audiotracksSubmenu = true;
    public boolean playerControlsContainer = true;
    public boolean castingMenu = true;
    public boolean chapters = true;
    public boolean adsControl = true;

    /** Display settings: title, description, the controls, next-up and the playback-rate menu; all on by default. */
    public boolean displayTitle = true;
    public boolean displayDescription = true;
    public boolean showControls = true;
    public boolean showNextUp = true;
    public boolean playbackRatesEnabled = true;
}
