// Stand-in for the JW Player SDK's page-event parsers (not served): one per channel (the int), turning an event's
// JSON from the web player page into the event its listeners take. The setup channel's events are parsed here; an
// event without a parsed form is handed on as its JSON.
package app.listeners;

import com.jwplayer.pub.api.events.SetupErrorEvent;

import org.json.JSONObject;

import app.task.EventConverter;
import eventtypes.GeneralEventType;

public final class ListenerFactory implements EventConverter {
    public final int channel;

    public ListenerFactory(int channel) {
        this.channel = channel;
    }

    @Override
    public Object convert(Enum<?> type, JSONObject json) {
        if (type == GeneralEventType.SETUP_ERROR) {
            return new SetupErrorEvent(json.optString("message"), json.optInt("code"));
        }
        return json;
    }
}
