// Stand-in for the JW Player SDK's UI group updater (not served): records whether each group is on in the state.
package render;

import dispatch.UiGroupState;
import ui.ControlElement;

public final class ControlsUpdater {
    public static void update(UiGroupState state, ControlElement element) {
        state.shown.put(element, state.groups.contains(element));
    }
}
