// Stand-in for the JW Player SDK's player state observer (not served): the channels it follows and reports on,
// and the last state and play flag it saw.
package lifecycle;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

public class PlayerStateObserver {
    public final EventDispatcher internalListeners;
    public final EventDispatcher publicListeners;
    public final EventDispatcher stateDispatcher;
    public final EventDispatcher controlDispatcher;
    public final ListenerHandler stateListener;
    public int state;
    public boolean playWhenReady;

    public PlayerStateObserver(EventDispatcher internalListeners, EventDispatcher publicListeners, EventDispatcher stateDispatcher,
                               EventDispatcher controlDispatcher, ListenerHandler stateListener) {
        this.internalListeners = internalListeners;
        this.publicListeners = publicListeners;
        this.stateDispatcher = stateDispatcher;
        this.controlDispatcher = controlDispatcher;
        this.stateListener = stateListener;
    }

    public void onStateChanged(int state, boolean playWhenReady) {
        this.state = state;
        this.playWhenReady = playWhenReady;
    }
}
