// Stand-in for the JW Player SDK's fullscreen events type (not served): each constant names its listener interface.
package eventtypes;

public enum FullscreenEventType implements EventKind {
    FULLSCREEN(null);

    private final Class<?> listenerClass;

    FullscreenEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
