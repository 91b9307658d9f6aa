// Stand-in for the JW Player SDK's resize events type (not served): each constant names its listener interface.
package eventtypes;

public enum ResizeEventType implements EventKind {
    RESIZE(null);

    private final Class<?> listenerClass;

    ResizeEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
