// Stand-in for the JW Player SDK's native player state fan-out (not served): the trackers and channels the engine's
// state changes go to.
package app.player.media;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerStateListener {
    public final Object lifecycle;
    public final Object view;
    public final Object sender;
    public final Object setupEvents;
    public final Object adEvents;
    public final CopyOnWriteArraySet stateListeners = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public PlayerStateListener(Object lifecycle, Object view, Object sender, Object setupEvents, Object adEvents) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.sender = sender;
        this.setupEvents = setupEvents;
        this.adEvents = adEvents;
    }
}
