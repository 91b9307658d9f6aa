// Stand-in for the JW Player SDK's playlist-item source (not served): one more address the item can be played from.
package playlist;

public final class MediaTrack {
    public final String file;

    public MediaTrack(String file) {
        this.file = file;
    }
}
