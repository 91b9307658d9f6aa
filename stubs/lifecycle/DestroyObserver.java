// Stand-in for the JW Player SDK's host-lifecycle destroy observer (not served).
package lifecycle;

public interface DestroyObserver {
    void onHostDestroy();
}
