// Stand-in for the JW Player SDK's internal event channel base (not served): listeners kept per event type and
// called on the channel's handler thread through the type's listener interface.
package app.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import eventtypes.EventKind;

public abstract class BaseDispatcher {
    public final Handler handler;
    public final Map<Enum<?>, CopyOnWriteArraySet<Object>> listeners = new HashMap<>();

    protected BaseDispatcher(Handler handler) {
        this.handler = handler;
    }

    public synchronized void addListener(Enum<?> type, Object listener) {
        CopyOnWriteArraySet<Object> set = listeners.get(type);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(type, set);
        }
        set.add(listener);
    }

    public synchronized void removeListener(Enum<?> type, Object listener) {
        CopyOnWriteArraySet<Object> set = listeners.get(type);
        if (set != null) {
            set.remove(listener);
        }
    }

    /** Calls every listener of the type with the event, on the handler's thread. */
    public void dispatch(Enum<?> type, Object event) {
        CopyOnWriteArraySet<Object> set;
        synchronized (this) {
            set = listeners.get(type);
        }
        if (set == null) {
            return;
        }
        for (Object listener : set) {
            if (handler == null || handler.getLooper() == Looper.myLooper()) {
                deliver(type, listener, event);
            } else {
                handler.post(() -> deliver(type, listener, event));
            }
        }
    }

    /** The listener interface of the type (or, without one, the listener's one-argument method that takes the event). */
    static void deliver(Enum<?> type, Object listener, Object event) {
        Class<?> kind = type instanceof EventKind ? ((EventKind) type).listenerClass() : null;
        try {
            if (kind != null && kind.isInstance(listener)) {
                Method method = kind.getMethods()[0];
                if (method.getParameterCount() == 0) {
                    method.invoke(listener);
                } else {
                    method.invoke(listener, event);
                }
                return;
            }
            for (Class<?> face : listener.getClass().getInterfaces()) {
                for (Method method : face.getMethods()) {
                    if (method.getParameterCount() == 1 && event != null && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }

    /** The same registration under the names some callers use. */
    public void addObserver(Enum<?> type, Object listener) {
        addListener(type, listener);
    }

    public void removeObserver(Enum<?> type, Object listener) {
        removeListener(type, listener);
    }
}
