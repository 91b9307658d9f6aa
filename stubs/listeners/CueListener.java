// Stand-in for a JW Player SDK internal listener interface (not served): subtitle cues.
package listeners;

import java.util.List;

public interface CueListener {
    void onCues(List cues);
}
