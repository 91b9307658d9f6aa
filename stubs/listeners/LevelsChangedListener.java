// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface LevelsChangedListener {
    void onLevelSelected(com.jwplayer.pub.api.events.LevelsChangedEvent event);
}
