// Stand-in for a JW Player SDK internal listener interface (not served): a seek started.
package listeners;

public interface SeekListener {
    void onSeek(com.jwplayer.pub.api.events.SeekEvent event);
}
