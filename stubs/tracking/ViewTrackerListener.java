// Stand-in for the JW Player SDK's view-tracking listener (not served): a marker for receivers of view-tracking updates.
package tracking;

public interface ViewTrackerListener {
}
