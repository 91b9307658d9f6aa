// Stand-in for the JW Player SDK's AdBreakEndListener under the name some callers use (not served): the same callback.
package listeners;

public interface OnAdBreakEndListener extends AdBreakEndListener {
}
