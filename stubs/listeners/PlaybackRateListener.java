// Stand-in for a JW Player SDK internal listener interface (not served): a receiver of the playback rate.
package listeners;

public interface PlaybackRateListener {
}
