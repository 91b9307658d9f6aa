// Stand-in for the JW Player SDK's web-player command sender (not served): keeps the requests made of the player.
package provider;

import org.json.JSONObject;

import com.longtailvideo.jwplayer.f.g_2;

import jsbridge.PlayerBridge;

public final class SourceProvider extends PlayerBridge {
    public final int kind;
    public int qualityLevel = -1;
    public String lastEvent;
    public JSONObject lastPayload;

    public SourceProvider(g_2 executor, int kind) {
        super(executor);
        this.kind = kind;
    }

    public void setQualityLevel(int level) {
        qualityLevel = level;
    }

    public void sendEvent(String name, JSONObject payload) {
        lastEvent = name;
        lastPayload = payload;
    }
}
