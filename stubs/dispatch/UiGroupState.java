// Stand-in for the JW Player SDK's UI group state (not served): the control groups the configuration turns on.
package dispatch;

import java.util.HashSet;
import java.util.Set;

public final class UiGroupState {
    public Set groups = new HashSet();
}
