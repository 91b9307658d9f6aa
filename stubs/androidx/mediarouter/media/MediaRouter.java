// Stand-in for androidx.mediarouter's MediaRouter (mediarouter not served): one per application.
package androidx.mediarouter.media;

import android.content.Context;

/**
 * Keeps one router built on the application context and callable from any thread, whereas androidx
 * MediaRouter throws unless it is called on the main thread.
 */
public final class MediaRouter {
    private static MediaRouter instance;

    public final Context context;

    private MediaRouter(Context context) {
        this.context = context;
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter(context.getApplicationContext());
        }
        return instance;
    }
}
