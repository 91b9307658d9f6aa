// Stand-in for the JW Player SDK's timeline marker (not served): a point on the timeline, in seconds.
package app.timeline;

public final class TimelinePoint {
    public final double seconds;

    public TimelinePoint(double seconds) {
        this.seconds = seconds;
    }
}
