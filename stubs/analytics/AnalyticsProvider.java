// Stand-in for the JW Player SDK's playback analytics (not served): counts the media loads it is told about.
package analytics;

public class AnalyticsProvider {
    public int loadsCompleted;
    public int loadErrors;
}
