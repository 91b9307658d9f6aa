// Stand-in for the JW Player SDK's related-content listener (not served).
package app.tracking;

import app.binding.ItemSearchTitleBinding;
import app.feed.PlaylistLoadedEvent;

public interface RouterListener {
    void onPlaylistLoaded(PlaylistLoadedEvent event);

    void onItemMetadata(ItemSearchTitleBinding event);
}
