// Stand-in for a JW Player SDK internal listener interface (not served): playback started, so the controls are
// refreshed; or the item reloads, so they are reset while it loads.
package app.listeners;

public interface RefreshListener {
    void refreshState();

    void onItemReset();
}
