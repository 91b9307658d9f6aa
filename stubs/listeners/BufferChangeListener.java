// Stand-in for a JW Player SDK internal listener interface (not served): the engine's name for the SDK's OnBufferChangeListener.
package listeners;

public interface BufferChangeListener extends com.jwplayer.pub.api.events.listeners.EventListeners.OnBufferChangeListener {
}
