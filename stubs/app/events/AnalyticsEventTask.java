// Stand-in for the JW Player SDK's reset event (not served): carries nothing.
package app.events;

public final class AnalyticsEventTask {
}
