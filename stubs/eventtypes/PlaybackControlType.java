// Stand-in for the JW Player SDK's playback control events type (not served): each constant names its listener interface.
package eventtypes;

public enum PlaybackControlType implements EventKind {
    PLAY(null),
    OPEN(null),
    CLOSE(null);

    private final Class<?> listenerClass;

    PlaybackControlType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
