// Stand-in for a JW Player SDK internal listener interface (not served): the next item is known.
package listeners;

public interface NextItemListener {
    void onNextItem(nextup.NextItemEvent event);
}
