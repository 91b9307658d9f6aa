// Stand-in for the JW Player SDK's player state events type (not served): each constant names its listener interface.
package eventtypes;

public enum PlayerEventType implements EventKind {
    PLAY(listeners.PlayListener.class),
    PAUSE(null),
    ERROR(listeners.ErrorListener.class),
    BUFFER(null),
    FIRST_FRAME(null),
    PLAYBACK_RATE_CHANGED(null),
    COMPLETE(null),
    IDLE(null),
    WARNING(null);

    private final Class<?> listenerClass;

    PlayerEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
