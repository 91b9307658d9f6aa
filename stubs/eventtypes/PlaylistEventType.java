// Stand-in for the JW Player SDK's playlist events type (not served): each constant names its listener interface.
package eventtypes;

public enum PlaylistEventType implements EventKind {
    PLAYLIST(listeners.PlaylistListener.class),
    PLAYLIST_ITEM(listeners.PlaylistItemListener.class),
    PLAYLIST_COMPLETE(listeners.PlaylistCompleteListener.class);

    private final Class<?> listenerClass;

    PlaylistEventType(Class<?> listenerClass) {
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> listenerClass() {
        return listenerClass;
    }
}
