// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnCaptionsListListener.
package listeners;

public interface CaptionsListListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnCaptionsListListener {
}
