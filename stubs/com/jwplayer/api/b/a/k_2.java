// Stand-in for the JW Player SDK's media source JSON codec (obfuscated com.jwplayer.api.b.a.k_2; not served).
package com.jwplayer.api.b.a;

import org.json.JSONObject;

import sources.SourceInfo;

public final class k_2 {
    public static SourceInfo a(JSONObject json) {
        return new SourceInfo(json.optString("file"), json.optString("label"), json.optString("type"));
    }
}
