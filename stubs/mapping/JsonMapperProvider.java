// Stand-in for the JW Player SDK's JSON model mapper (obfuscated; not served): maps a JSON object to its model.
package mapping;

import android.util.Log;

import org.json.JSONObject;

public final class JsonMapperProvider {
    private static final JsonMapperProvider MAPPER = new JsonMapperProvider();

    public static JsonMapperProvider get() {
        return MAPPER;
    }

    public Object map(JSONObject json) {
        Log.d("JsonMapperProvider", "no model for " + json);
        return null;
    }
}
