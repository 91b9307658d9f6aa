// Stand-in for the JW Player SDK's related-playlist event (not served): the related items.
package related;

import java.util.List;

public final class RelatedPlaylistEvent {
    public final List playlist;

    public RelatedPlaylistEvent(List playlist) {
        this.playlist = playlist;
    }
}
