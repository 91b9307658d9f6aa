// Stand-in for the JW Player SDK's controls events type (not served): each constant names its listener interface.
package eventtypes;

public enum ControlsEventType implements EventKind {
    CONTROLS(null),
    CONTROLBAR_VISIBILITY(null),
    DISPLAY_CLICK(null);

    private final Class<?> listenerClass;

    ControlsEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
