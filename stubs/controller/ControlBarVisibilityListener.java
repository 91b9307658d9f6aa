// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's
// OnControlBarVisibilityListener.
package controller;

public interface ControlBarVisibilityListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnControlBarVisibilityListener {
}
