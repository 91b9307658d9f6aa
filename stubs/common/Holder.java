// Stand-in for the JW Player SDK's value holder (not served): holds one object, and builds the payload of a tracked event.
package common;

import org.json.JSONException;
import org.json.JSONObject;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    /** The event data under "data", with the tracking id under "id" when there is one. */
    public static JSONObject createPayload(String trackingId, JSONObject data) {
        JSONObject payload = new JSONObject();
        try {
            if (trackingId != null) {
                payload.put("id", trackingId);
            }
            payload.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }
}
