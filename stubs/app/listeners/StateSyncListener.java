// Stand-in for a JW Player SDK internal listener interface (not served): the player state was synchronised.
package app.listeners;

public interface StateSyncListener {
    void onStateSync();
}
