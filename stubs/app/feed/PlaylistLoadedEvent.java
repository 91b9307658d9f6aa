// Stand-in for the JW Player SDK's related-feed event (not served): the related items.
package app.feed;

import java.util.List;

public final class PlaylistLoadedEvent {
    public final List items;

    public PlaylistLoadedEvent(List items) {
        this.items = items;
    }
}
