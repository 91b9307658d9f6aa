// Stand-in for androidx.activity's ComponentActivity back-invoker observer lambda (obfuscated name; private in the
// served library): once the activity is created, its back dispatcher takes the window's OnBackInvokedDispatcher.
package androidx.lifecycle;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class c_2 implements LifecycleEventObserver {
    public final int kind;
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public c_2(int kind, OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
