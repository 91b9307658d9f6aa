// Stand-in for a JW Player SDK JSON model (not served): keeps the JSON it was read from.
package jsonmodels;

import org.json.JSONObject;

public class JsonItem {
    public final JSONObject json;

    public JsonItem(JSONObject json) {
        this.json = json;
    }
}
