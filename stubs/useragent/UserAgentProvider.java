// Stand-in for the JW Player SDK's user-agent helper (not served): media3's user agent for the app.
package useragent;

import android.content.Context;

import androidx.media3.common.util.Util;

public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getUserAgent(Context context) {
        return Util.getUserAgent(context, context.getPackageName());
    }
}
