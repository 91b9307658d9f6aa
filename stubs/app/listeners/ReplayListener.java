// Stand-in for a JW Player SDK internal listener interface (not served): the item is played again from the start.
package app.listeners;

public interface ReplayListener {
    void onReplay();
}
