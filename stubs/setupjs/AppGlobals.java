// Stand-in for the JW Player SDK's setup-script builder (not served): the configuration as the JSON the web player's
// setup() takes.
package setupjs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.SettingsCacheWrapper;
import flags.FeatureFlags;
import jsbridge.AnalyticsSession;
import playerconfig.AdsConfig;
import session.SessionParams;

public final class AppGlobals {
    private AppGlobals() {
    }

    public static String buildSetupJson(AdsConfig config, AnalyticsSession analytics, SettingsCacheWrapper settings,
                                        FeatureFlags features, SessionParams session, boolean ima, boolean chromecast) {
        JSONObject json = new JSONObject();
        try {
            JSONArray playlist = new JSONArray();
            if (config.playlist != null) {
                for (Object item : config.playlist) {
                    playlist.put(String.valueOf(item));
                }
            }
            json.put("playlist", playlist);
            json.put("mute", config.mute != null && config.mute);
            json.put("ima", ima);
            json.put("chromecast", chromecast);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
