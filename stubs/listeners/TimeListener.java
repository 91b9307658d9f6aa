// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface TimeListener {
    void onTime(com.jwplayer.pub.api.events.TimeEvent event);
}
