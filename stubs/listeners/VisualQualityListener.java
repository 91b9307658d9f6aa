// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface VisualQualityListener {
    void onQualityChanged(com.jwplayer.pub.api.events.VisualQualityEvent event);
}
