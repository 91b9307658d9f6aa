// Stand-in for the JW Player SDK's page event handler (not served): the web player page calls
// handleEvent(name, json) on the JavaScript interface named after the channel; the event is parsed on the
// player's queue (app.task.DispatchRunnable, kind 0) and published on the channel's dispatchers.
package app.task;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.base.BaseDispatcher;
import app.player.web.GuardedWebView;

public class EventHandler {
    public static final Set<String> knownNames = new HashSet<>();

    public final Handler queue;
    public final Enum<?>[] enums;
    public final String[] names;
    public final EventConverter converter;
    public final BaseDispatcher[] dispatchers;

    public EventHandler(Handler webHandler, Handler queue, GuardedWebView webView, String name,
                        Class<? extends Enum<?>> types, EventConverter converter, BaseDispatcher[] dispatchers) {
        this.queue = queue;
        this.enums = types.getEnumConstants();
        this.names = new String[enums.length];
        for (int i = 0; i < enums.length; i++) {
            names[i] = jsName(enums[i]);
            knownNames.add(names[i]);
        }
        this.converter = converter;
        this.dispatchers = dispatchers;
        webHandler.post(() -> webView.addJavascriptInterface(this, name));
    }

    /** SETUP_ERROR is "setupError" on the page. */
    static String jsName(Enum<?> type) {
        String[] parts = type.name().toLowerCase(Locale.US).split("_");
        StringBuilder name = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                name.append(Character.toUpperCase(parts[i].charAt(0))).append(parts[i].substring(1));
            }
        }
        return name.toString();
    }

    @JavascriptInterface
    public void handleEvent(String name, String json) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                queue.post(new DispatchRunnable(this, i, json, 0));
                return;
            }
        }
    }

    public void publish(Enum<?> type, Object event) {
        for (BaseDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.dispatch(type, event);
            }
        }
    }
}
