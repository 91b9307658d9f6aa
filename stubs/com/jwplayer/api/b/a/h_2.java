// Stand-in for the JW Player SDK's caption track JSON codec (obfuscated com.jwplayer.api.b.a.h_2; not served): a track
// as the web player's JSON.
package com.jwplayer.api.b.a;

import org.json.JSONException;
import org.json.JSONObject;

import tracks.Track;

public final class h_2 {
    public h_2() {
    }

    public static JSONObject d(Track track) {
        JSONObject json = new JSONObject();
        try {
            json.put("file", track.file);
            json.put("label", track.label);
            json.put("kind", track.kind);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static playback.PlaybackSettings c(JSONObject json) {
        return new playback.PlaybackSettings(new helpers.PlaybackSettingsBuilder());
    }
}
