// Stand-in for the JW Player SDK's quality events type (not served): each constant names its listener interface.
package eventtypes;

public enum QualityEventType implements EventKind {
    LEVELS(listeners.LevelsListener.class),
    LEVELS_CHANGED(listeners.LevelsChangedListener.class),
    VISUAL_QUALITY(listeners.VisualQualityListener.class);

    private final Class<?> listenerClass;

    QualityEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
