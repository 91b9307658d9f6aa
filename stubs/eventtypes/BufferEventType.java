// Stand-in for the JW Player SDK's buffer events type (not served): each constant names its listener interface.
package eventtypes;

public enum BufferEventType implements EventKind {
    BUFFER(null),
    BUFFER_CHANGE(null);

    private final Class<?> listenerClass;

    BufferEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
