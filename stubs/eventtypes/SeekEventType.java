// Stand-in for the JW Player SDK's seek and time events type (not served): each constant names its listener interface.
package eventtypes;

public enum SeekEventType implements EventKind {
    SEEK(null),
    SEEKED(null),
    TIME(listeners.TimeListener.class);

    private final Class<?> listenerClass;

    SeekEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
