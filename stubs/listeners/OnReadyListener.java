// Stand-in for the JW Player SDK's ReadyListener under the name some callers use (not served): the same callback.
package listeners;

public interface OnReadyListener extends ReadyListener {
}
