// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnPauseListener.
package listeners;

public interface PauseListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnPauseListener {
}
