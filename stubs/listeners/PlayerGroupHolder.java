// Stand-in for the JW Player SDK's player group (not served): the presenters it tells about buffering.
package listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerGroupHolder {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
