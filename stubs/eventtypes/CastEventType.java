// Stand-in for the JW Player SDK's cast events type (not served): each constant names its listener interface.
package eventtypes;

public enum CastEventType implements EventKind {
    CAST(null);

    private final Class<?> listenerClass;

    CastEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
