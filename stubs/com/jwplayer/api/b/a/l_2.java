// Stand-in for a JW Player SDK JSON codec (obfuscated com.jwplayer.api.b.a.l_2; not served): reads a JsonItem.
package com.jwplayer.api.b.a;

import org.json.JSONObject;

import jsonmodels.JsonItem;

public final class l_2 {
    public static JsonItem a(JSONObject json) {
        return new JsonItem(json);
    }
}
