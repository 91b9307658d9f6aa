// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface LevelsListener {
    void onLevelsUpdated(com.jwplayer.pub.api.events.LevelsEvent event);
}
