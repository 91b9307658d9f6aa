// Stand-in for the JW Player SDK's SeekEventType under the name some callers use (not served): the same constants.
package eventtypes;

public final class TimeEventType {
    public static final SeekEventType SEEK = SeekEventType.SEEK;
    public static final SeekEventType SEEKED = SeekEventType.SEEKED;
    public static final SeekEventType TIME = SeekEventType.TIME;

    private TimeEventType() {
    }
}
