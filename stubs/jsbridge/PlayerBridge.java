// Stand-in for the JW Player SDK's native provider bridge (not served): the rate it plays at, reported to the web player.
package jsbridge;

import com.longtailvideo.jwplayer.f.g_2;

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

    /** The web player's script executor, for the bridges that send commands to the page. */
    public g_2 executor;
    /** The last orientation and network type reported; -1 until one is. */
    public int orientation = -1;
    public int networkType = -1;

    public PlayerBridge(g_2 executor) {
        this.settings = null;
        this.name = null;
        this.executor = executor;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
