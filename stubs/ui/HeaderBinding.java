// Stand-in for the JW Player SDK's playlist-item player (not served; not a view binding): plays an item by index.
package ui;

public class HeaderBinding {
    public int playedIndex = -1;

    public void playItem(int index) {
        playedIndex = index;
    }

    public int kind;
    public com.longtailvideo.jwplayer.f.g_2 executor;
    public dispatch.EventDispatcher events;

    public HeaderBinding() {
    }

    public HeaderBinding(int kind, com.longtailvideo.jwplayer.f.g_2 executor, dispatch.EventDispatcher events) {
        this.kind = kind;
        this.executor = executor;
        this.events = events;
    }
}
