// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface AdBreakStartListener {
    void onAdBreakStart(com.jwplayer.pub.api.events.AdBreakStartEvent event);
}
