// Stand-in for a JW Player SDK internal listener interface (not served): the player state should be shown again.
package app.listeners;

public interface RefreshStateListener {
    void onRefreshState();
}
