// Stand-in for the JW Player SDK's media change event (not served): the new media's metadata and playlist index.
package app.events;

import app.media.MediaMetadata;

public final class MediaChangeEvent {
    public final MediaMetadata metadata;
    public final int index;

    public MediaChangeEvent(MediaMetadata metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }
}
