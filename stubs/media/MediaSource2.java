// Stand-in for the JW Player SDK's metadata source contract (not served): where a timed-metadata tag came from.
package media;

public interface MediaSource2 {
}
