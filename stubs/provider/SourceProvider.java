// Stand-in for the JW Player SDK's web-player command sender (not served): keeps the requests made of the player.
package provider;

import org.json.JSONObject;

public final class SourceProvider {
    public final Object executor;
    public final int kind;
    public int qualityLevel = -1;
    public String lastEvent;
    public JSONObject lastPayload;

    public SourceProvider(Object executor, int kind) {
        this.executor = executor;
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
