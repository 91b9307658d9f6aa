// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnSeekedListener.
package listeners;

public interface SeekedListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnSeekedListener {
}
