// Stand-in for a JW Player SDK internal listener interface (not served): ads were turned off.
package app.listeners;

public interface AdDisabledListener {
    void onAdDisabled(app.events.AnalyticsEventTask event);
}
