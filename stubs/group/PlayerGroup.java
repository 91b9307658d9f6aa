// Stand-in for the JW Player SDK's session binding group (not served): the bindings that follow the group's current
// media session.
package group;

import java.util.concurrent.CopyOnWriteArrayList;

import handle.SessionHandle;

public class PlayerGroup {
    public SessionHandle config;
    public final CopyOnWriteArrayList<Binding> bindings = new CopyOnWriteArrayList<>();

    public static class Binding {
        public SessionHandle config;
    }
}
