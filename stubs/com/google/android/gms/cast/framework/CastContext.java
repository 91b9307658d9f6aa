// Stand-in for the Google Cast framework's context (cast framework not served): one per application, with its session manager.
package com.google.android.gms.cast.framework;

import android.content.Context;

public final class CastContext {
    private static CastContext instance;

    public final Context context;
    public final SessionManager sessionManager = new SessionManager();

    private CastContext(Context context) {
        this.context = context;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
