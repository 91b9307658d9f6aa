// Stand-in for the WebEngage SDK's lifecycle registry (obfuscated name; not served): keeps the lifecycle callbacks
// registered with it.
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class x_2 {
    public static final CopyOnWriteArrayList<LifeCycleCallbacks> callbacks = new CopyOnWriteArrayList<>();

    private x_2() {
    }

    public static void d(LifeCycleCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
