// Stand-in for a JW Player SDK JSON codec (obfuscated com.jwplayer.api.b.a.a_2; not served): reads a configuration model.
package com.jwplayer.api.b.a;

import org.json.JSONObject;

import settings.PlayerSettingsModel;
import support.PlayerSettingsBuilder;

public final class a_2 {
    public static PlayerSettingsModel b(JSONObject json) {
        return new PlayerSettingsModel(new PlayerSettingsBuilder());
    }
}
