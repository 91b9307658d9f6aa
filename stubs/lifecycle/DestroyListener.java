// Stand-in for the JW Player SDK's host-lifecycle destroy listener (not served).
package lifecycle;

public interface DestroyListener {
    void onDestroy();
}
