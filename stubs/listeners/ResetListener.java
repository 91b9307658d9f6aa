// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface ResetListener {
    void onReset(app.events.AnalyticsEventTask event);
}
