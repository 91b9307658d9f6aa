// Stand-in for the JW Player SDK's seek-thumbnail source (not served).
package app.data;

import android.graphics.Bitmap;

public class DataSource {
    /** The thumbnail at {@code seconds} into the stream; no thumbnail track is loaded here, so none. */
    public Bitmap getThumbnail(long seconds) {
        return null;
    }

    public Object[] parts;

    public DataSource() {
    }

    public DataSource(Object loader, Object playlistEvents, Object seekEvents, Object setupEvents, Object clock, Object results,
                      Object features) {
        this.parts = new Object[]{loader, playlistEvents, seekEvents, setupEvents, clock, results, features};
    }
}
