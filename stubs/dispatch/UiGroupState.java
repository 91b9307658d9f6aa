// Stand-in for the JW Player SDK's UI group state (not served): the control groups the configuration turns on, and
// whether each group is shown.
package dispatch;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UiGroupState {
    public Set groups = new HashSet();
    public final Map<Object, Boolean> shown = new HashMap<>();
}
