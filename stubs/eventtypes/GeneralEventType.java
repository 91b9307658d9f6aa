// Stand-in for the JW Player SDK's setup events type (not served): each constant names its listener interface.
package eventtypes;

public enum GeneralEventType implements EventKind {
    READY(listeners.ReadyListener.class),
    SETUP(null),
    SETUP_ERROR(listeners.SetupErrorListener.class);

    private final Class<?> listenerClass;

    GeneralEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
