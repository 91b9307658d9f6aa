// Stand-in for the JW Player SDK's volume events type (not served): each constant names its listener interface.
package eventtypes;

public enum VolumeEventType implements EventKind {
    MUTE(null),
    VOLUME(null);

    private final Class<?> listenerClass;

    VolumeEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
