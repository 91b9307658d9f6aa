// Stand-in for the JW Player SDK's UI group updater (not served): records whether each group is on in the state.
package render;

import dispatch.UiGroupState;
import ui.ControlElement;

public final class ControlsUpdater {
    public static void update(UiGroupState state, ControlElement element) {
        state.shown.put(element, state.groups.contains(element));
    }

    // The same update for the UI group enum the setup task keys its components by (settings.PlayerSettings).
    public static void update(UiGroupState state, settings.PlayerSettings element) {
        state.shown.put(element, state.groups.contains(element));
    }

    // The analytics values of the web player page: the app the player runs in.
    public static org.json.JSONObject toAnalyticsJson(jsbridge.AnalyticsSession session) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("bundleId", session.context.getPackageName());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
