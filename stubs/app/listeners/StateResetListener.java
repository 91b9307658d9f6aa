// Stand-in for a JW Player SDK internal listener interface (not served): the player state was reset.
package app.listeners;

public interface StateResetListener {
    void onStateReset();
}
