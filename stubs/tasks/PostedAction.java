// Stand-in for androidx.core's ActivityRecreator posted lambdas (package-private in the served core library):
// kind 8 marks the token being recreated, kind 9 unregisters the recreation callbacks.
package tasks;

import android.app.Application;

import compat.RecreateLifecycleCallbacks;

public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;
    public final boolean flag;

    public PostedAction(Object target, int kind, Object value, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((RecreateLifecycleCallbacks) target).currentlyRecreatingToken = value;
        } else if (kind == 9) {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) value);
        }
    }
}
