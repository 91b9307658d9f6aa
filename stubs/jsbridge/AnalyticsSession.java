// Stand-in for the JW Player SDK's analytics session (not served): the context it was opened for.
package jsbridge;

import android.content.Context;

public class AnalyticsSession {
    public final Context context;

    public AnalyticsSession(Context context) {
        this.context = context;
    }
}
