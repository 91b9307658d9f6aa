// Stand-in for the JW Player SDK's context holder (not served): the application context under both names its users read.
package features;

import android.content.Context;

public final class PlayerFeatures implements flags.FeatureFlags {
    public final int kind;
    public Context context;
    public Context appContext;

    public PlayerFeatures(int kind) {
        this.kind = kind;
    }

    public PlayerFeatures(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.appContext = context;
    }
}
