// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnCaptionsChangedListener.
package listeners;

public interface CaptionsChangedListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnCaptionsChangedListener {
}
