// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (package-private in the served core
// library): follows the activity being recreated and stops it by hand if the platform would not.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unlike androidx, which also requires the activity's current mToken to still equal the
        // saved token and clears the saved token once the stop is queued, this stub does neither.
        if (destroyed && !stopQueued && !started && currentlyRecreatingToken != null && activity.hashCode() == recreatingHashCode) {
            stopQueued = true;
            Object token = currentlyRecreatingToken;
            RecreateSupport.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    Object thread = RecreateSupport.mainThreadField.get(activity);
                    if (RecreateSupport.stopCompatMethod != null) {
                        RecreateSupport.stopCompatMethod.invoke(thread, token, false, "AppCompat recreation");
                    } else if (RecreateSupport.stopMethod != null) {
                        RecreateSupport.stopMethod.invoke(thread, token, false);
                    }
                } catch (Throwable ignored) {
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
