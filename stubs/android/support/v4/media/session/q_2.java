// Stand-in for a JW Player SDK holder (obfuscated; not served, and not media-compat code despite the package): three
// slots whose meaning depends on the owner, e.g. the script executor's pending scripts, or the setup task, its
// handler and the UI group state.
package android.support.v4.media.session;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import dispatch.UiGroupState;

public final class q_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    /** The script executor's queue: b the executor, c the parked setup script, d the scripts waiting for READY. */
    public q_2(Object owner) {
        this.b = owner;
        this.d = new ArrayList<>();
    }

    /** The event handlers (b) and the internal (c) and public (d) listener sets. */
    public q_2(Object handlers, int kind, Object internalListeners, Object publicListeners) {
        this.a = kind;
        this.b = handlers;
        this.c = internalListeners;
        this.d = publicListeners;
    }

    /** The web player page's parts: b the context, c the web view, d the analytics session, a the executors and binding. */
    public q_2(Context context, Object webView, Object executorHolder, Object session, Object binding, Object executor) {
        this.a = new Object[]{executorHolder, binding, executor};
        this.b = context;
        this.c = webView;
        this.d = session;
    }

    /** The UI groups: a the controls layout, b the setup task, c the handler, d the groups state. */
    public q_2(View layout, Handler handler, Object task, LifecycleOwner owner) {
        this.a = layout;
        this.b = task;
        this.c = handler;
        this.d = new UiGroupState();
    }

    public static android.os.Bundle x(android.os.Bundle bundle) {
        bundle.setClassLoader(q_2.class.getClassLoader());
        return bundle;
    }
}
