// Stand-in for the JW Player SDK's seek-range listener (not served): a marker for receivers of seek-range events.
package seekrange;

public interface SeekRangeListener {
}
