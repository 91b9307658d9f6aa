// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface ErrorListener {
    void onError(com.jwplayer.pub.api.events.ErrorEvent event);
}
