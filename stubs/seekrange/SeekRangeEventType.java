// Stand-in for the JW Player SDK's seek-range events type (not served).
package seekrange;

import eventtypes.EventKind;

public enum SeekRangeEventType implements EventKind {
    SEEK_RANGE;

    @Override
    public Class<?> listenerClass() {
        return null;
    }
}
