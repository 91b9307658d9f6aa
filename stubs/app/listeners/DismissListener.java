// Stand-in for a JW Player SDK internal listener interface (not served): the overlay was dismissed.
package app.listeners;

public interface DismissListener {
    void onDismiss();
}
