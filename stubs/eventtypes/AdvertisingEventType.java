// Stand-in for the JW Player SDK's advertising events type (not served): each constant names its listener interface.
package eventtypes;

public enum AdvertisingEventType implements EventKind {
    AD_BREAK_START(listeners.AdBreakStartListener.class),
    AD_BREAK_END(listeners.AdBreakEndListener.class),
    BEFORE_PLAY(listeners.BeforePlayListener.class),
    AD_PLAY(null),
    AD_BREAK_IGNORED(null),
    AD_CLICK(null),
    AD_COMPANIONS(null),
    AD_LOADED(null),
    AD_LOADED_XML(null),
    AD_COMPLETE(null),
    AD_ERROR(null),
    AD_WARNING(null),
    AD_IMPRESSION(null),
    AD_META(null),
    AD_PAUSE(null),
    AD_REQUEST(null),
    AD_SCHEDULE(null),
    AD_SKIPPED(null),
    AD_STARTED(null),
    AD_TIME(null),
    BEFORE_COMPLETE(null),
    AD_VIEWABLE_IMPRESSION(null);

    private final Class<?> listenerClass;

    AdvertisingEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
