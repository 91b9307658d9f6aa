// Stand-in for a JW Player SDK internal listener interface (not served).
package listeners;

public interface SetupErrorListener {
    void onSetupError(com.jwplayer.pub.api.events.SetupErrorEvent event);
}
