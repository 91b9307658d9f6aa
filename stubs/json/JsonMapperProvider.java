// Stand-in for the JW Player SDK's JSON model mapper (obfuscated; not served): maps a JSON object to its model.
package json;

import android.util.Log;

import org.json.JSONObject;

public class JsonMapperProvider {
    private static final JsonMapperProvider MAPPER = new JsonMapperProvider();

    public static JsonMapperProvider mapper() {
        return MAPPER;
    }

    public Object fromJson(JSONObject json) {
        Log.d("JsonMapperProvider", "no model for " + json);
        return null;
    }
}
