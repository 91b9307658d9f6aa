// Stand-in for the JW Player SDK's player model (not served): the controls state, the cast state's listeners, the
// playback controller and the cast session.
package state;

import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerModel {
    public final ControllerState controllerState = new ControllerState();
    public final CastState castState = new CastState();
    public final Playback playback = new Playback();
    public com.jwplayer.a.g_2 session;

    public static final class CastState {
        public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    }

    public static final class Playback {
        public Object controller;
    }
}
