// Stand-in for the JW Player SDK's DVR window (not served): the least seconds a stream must hold to be seekable.
package dvr;

public final class DvrWindow {
    public final long minimumSeconds;

    public DvrWindow(long minimumSeconds) {
        this.minimumSeconds = minimumSeconds;
    }
}
