// Stand-in for the JW Player SDK's picture-in-picture events type (not served): each constant names its listener interface.
package eventtypes;

public enum PipEventType implements EventKind {
    OPEN(null),
    CLOSE(null);

    private final Class<?> listenerClass;

    PipEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
