// Stand-in for the JW Player SDK's host-lifecycle resume observer (not served).
package lifecycle;

public interface ResumeObserver {
    void onHostResume();
}
