// Stand-in for a JW Player SDK internal listener interface (not served): the mute state changed.
package app.listeners;

public interface MutedListener {
    void onMutedChanged();
}
