// Stand-in for a JW Player SDK internal listener interface (not served): playback started, so the controls are refreshed.
package app.listeners;

public interface RefreshListener {
    void refreshState();
}
