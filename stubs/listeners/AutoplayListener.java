// Stand-in for a JW Player SDK internal listener interface (not served): autoplay was turned on or off.
package listeners;

public interface AutoplayListener {
    void onAutoplay(events.AutoplayEvent event);
}
