// Stand-in for the JW Player SDK's AdBreakStartListener under the name some callers use (not served): the same callback.
package listeners;

public interface OnAdBreakStartListener extends AdBreakStartListener {
}
