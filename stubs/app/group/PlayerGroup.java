// Stand-in for the JW Player SDK's playback component group (not served): the playback components, the first being
// the engine in use, and the observers reached through the group.
package app.group;

import android.os.Handler;

import java.util.ArrayList;

import engine.EngineProvider;
import registry.ObserverRegistry;

public class PlayerGroup extends ObserverRegistry implements EngineProvider {
    public final ArrayList components;
    public final Handler handler;
    public final Object webView;

    public PlayerGroup(ArrayList components, Handler handler, Object webView) {
        this.components = components;
        this.handler = handler;
        this.webView = webView;
    }

    /** Null while the group is empty. */
    @Override
    public Object get() {
        return components == null || components.isEmpty() ? null : components.get(0);
    }
}
