// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnAdPlayListener.
package controller;

public interface AdPlayListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnAdPlayListener {
}
