// Stand-in for the JW Player SDK's seek-thumbnail source (not served).
package app.data;

import android.graphics.Bitmap;

public class DataSource {
    /** The thumbnail at {@code seconds} into the stream; no thumbnail track is loaded here, so none. */
    public Bitmap getThumbnail(long seconds) {
        return null;
    }
}
