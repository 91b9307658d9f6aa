// Stand-in for the JW Player SDK's viewability events type (not served): each constant names its listener interface.
package eventtypes;

public enum ViewabilityEventType implements EventKind {
    VIEWABLE(listeners.ViewabilityListener.class),
    VIEWABILITY(null);

    private final Class<?> listenerClass;

    ViewabilityEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
