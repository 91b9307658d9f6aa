// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface AdBreakEndListener {
    void onAdBreakEnd(com.jwplayer.pub.api.events.AdBreakEndEvent event);
}
