// Stand-in for the JW Player SDK's host-lifecycle stop observer (not served).
package lifecycle;

public interface StopObserver {
}
