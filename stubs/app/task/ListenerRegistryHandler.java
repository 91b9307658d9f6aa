// Stand-in for the JW Player SDK's error reporter (not served): player errors go to the error channel, component
// load failures are kept as warnings.
package app.task;

import java.util.ArrayList;

import app.player.errors.PlayerError;
import dispatch.EventDispatcher;

public final class ListenerRegistryHandler {
    public final EventDispatcher errors;
    public final ArrayList<PlayerError> warnings = new ArrayList<>();

    public ListenerRegistryHandler(EventDispatcher errors) {
        this.errors = errors;
        this.parts = null;
    }

    public void dispatchError(Enum<?> type, PlayerError error) {
        errors.dispatch(type, error);
    }

    public void sendComponentError(int code, String message) {
        warnings.add(new PlayerError(null, message, code));
    }

    public final Object[] parts;

    public ListenerRegistryHandler(android.os.Handler webHandler, android.os.Handler queue, Object webView, Object converter,
                                   EventDispatcher[] dispatchers, Object callback) {
        this.errors = dispatchers[0];
        this.parts = new Object[]{webHandler, queue, webView, converter, dispatchers, callback};
    }

    public void report(Enum<?> type, data.ErrorInfo error) {
        warnings.add(new PlayerError(error.cause, error.message, error.code));
        errors.dispatch(type, error);
    }

    // The picture-in-picture handler reports through here; kept with the warnings.
    public void reportError(int code, String message) {
        sendComponentError(code, message);
    }
}
