// Stand-in for the JW Player SDK's caption state events type (not served): each constant names its listener interface.
package eventtypes;

public enum CaptionEventType implements EventKind {
    CAPTIONS_CHANGED(listeners.PositionListener.class),
    CHANGED(null),
    CAPTIONS(null),
    CAPTION(null);

    private final Class<?> listenerClass;

    CaptionEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
