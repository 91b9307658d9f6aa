// Stand-in for the JW Player SDK's host-lifecycle resume listener (not served).
package lifecycle;

public interface ResumeListener {
    void onResume();
}
