// Stand-in for the JW Player SDK's metadata events type (not served): each constant names its listener interface.
package eventtypes;

public enum MetadataEventType implements EventKind {
    META(null),
    METADATA_CUE_PARSED(null);

    private final Class<?> listenerClass;

    MetadataEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
