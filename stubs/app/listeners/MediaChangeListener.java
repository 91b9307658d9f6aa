// Stand-in for a JW Player SDK internal listener interface (not served): the playing media changed.
package app.listeners;

public interface MediaChangeListener {
    void onMediaChanged(app.events.MediaChangeEvent event);
}
