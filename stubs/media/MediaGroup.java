// Stand-in for a JW Player SDK parcelled media model built from a builder (not served).
package media;

public class MediaGroup {
    public MediaGroup(MediaGroupBuilder builder) {
    }
}
