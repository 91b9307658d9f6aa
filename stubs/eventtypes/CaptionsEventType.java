// Stand-in for the JW Player SDK's captions list events type (not served): each constant names its listener interface.
package eventtypes;

public enum CaptionsEventType implements EventKind {
    CAPTIONS_LIST(null),
    CAPTIONS_CHANGED(null),
    CAPTION_TEXT(null);

    private final Class<?> listenerClass;

    CaptionsEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
