// Stand-in for the JW Player SDK's native provider bridge (not served): the rate it plays at, reported to the web player.
package jsbridge;

import app.settings.SettingsCacheWrapper;
import listeners.PlaybackRateListener;

public class PlayerBridge implements PlaybackRateListener {
    public float playbackRate = 1.0f;
    public final SettingsCacheWrapper settings;
    public final String name;

    public PlayerBridge(SettingsCacheWrapper settings, String name) {
        this.settings = settings;
        this.name = name;
    }

    public synchronized void setPlaybackRate(float rate) {
        playbackRate = rate;
    }
}
