// Stand-in for the JW Player SDK's analytics session factory (not served): a session for the context.
package app.analytics;

public final class AnalyticsFactory {
    private AnalyticsFactory() {
    }

    public static jsbridge.AnalyticsSession create(android.content.Context context) {
        return new jsbridge.AnalyticsSession(context);
    }
}
