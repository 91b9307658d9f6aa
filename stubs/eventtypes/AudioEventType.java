// Stand-in for the JW Player SDK's audio track events type (not served): each constant names its listener interface.
package eventtypes;

public enum AudioEventType implements EventKind {
    AUDIO_TRACKS(null),
    AUDIO_TRACK_CHANGED(null);

    private final Class<?> listenerClass;

    AudioEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
