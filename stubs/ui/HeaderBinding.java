// Stand-in for the JW Player SDK's playlist-item player (not served; not a view binding): plays an item by index.
package ui;

public class HeaderBinding {
    public int playedIndex = -1;

    public void playItem(int index) {
        playedIndex = index;
    }
}
