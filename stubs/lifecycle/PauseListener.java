// Stand-in for the JW Player SDK's host-lifecycle pause listener (not served).
package lifecycle;

public interface PauseListener {
    void onPause();
}
