// Stand-in for the JW Player SDK's page-event parser contract (not served): turns an event's JSON from the web
// player page into the event object that the channel publishes.
package app.task;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventConverter {
    Object convert(Enum<?> type, JSONObject json) throws JSONException;
}
