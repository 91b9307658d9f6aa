// Stand-in for the JW Player SDK's playlist-item controls (not served): plays an item of the playlist by index.
package app.items;

import ui.HeaderBinding;

public final class ItemHandler {
    public final HeaderBinding items;

    public ItemHandler(HeaderBinding items) {
        this.items = items;
    }

    /** The channels the item controls follow, for a handler built with the player. */
    public Object[] channels;

    public ItemHandler(Object setupEvents, Object playerEvents, Object playlistEvents, Object adEvents) {
        this.items = null;
        this.channels = new Object[]{setupEvents, playerEvents, playlistEvents, adEvents};
    }
}
