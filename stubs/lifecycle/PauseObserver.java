// Stand-in for the JW Player SDK's host-lifecycle pause observer (not served).
package lifecycle;

public interface PauseObserver {
    void onHostPause();
}
