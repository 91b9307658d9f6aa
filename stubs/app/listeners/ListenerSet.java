// Stand-in for the JW Player SDK's channel set (not served): one dispatcher per event channel, in the order the
// player build creates them, and the channels the playback components read by role.
package app.listeners;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

public final class ListenerSet {
    public final Object[] channels;
    /** TIME events (the seek channel). */
    public final ListenerHandler tickListener;
    /** Ad events. */
    public final EventDispatcher playerDispatcher;
    /** Player state events. */
    public final ListenerHandler stateListener;
    /** Setup events. */
    public final EventDispatcher controlDispatcher;
    /** Controls events. */
    public final EventDispatcher controllerDispatcher;

    public ListenerSet(EventDispatcher advertising, EventDispatcher playlist, ListenerHandler player, EventDispatcher audio,
                       EventDispatcher buffer, EventDispatcher captions, EventDispatcher controls, ListenerHandler controlsHandler,
                       EventDispatcher listener, EventDispatcher thread, EventDispatcher pip, ListenerHandler seek,
                       EventDispatcher viewability, EventDispatcher volume, EventDispatcher general, EventDispatcher resize,
                       EventDispatcher cast) {
        this.channels = new Object[]{advertising, playlist, player, audio, buffer, captions, controls, controlsHandler, listener,
                thread, pip, seek, viewability, volume, general, resize, cast};
        this.tickListener = seek;
        this.playerDispatcher = advertising;
        this.stateListener = player;
        this.controlDispatcher = general;
        this.controllerDispatcher = controls;
    }

    // The further channels the playback components are built with.
    public EventDispatcher getObserverListener() {
        return (EventDispatcher) channels[8];
    }

    public EventDispatcher getStateDispatcher() {
        return (EventDispatcher) channels[4];
    }

    public EventDispatcher getLifecycleDispatcher() {
        return (EventDispatcher) channels[14];
    }

    public EventDispatcher getComponentDispatcher() {
        return (EventDispatcher) channels[6];
    }
}
