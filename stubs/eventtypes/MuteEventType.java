// Stand-in for the JW Player SDK's VolumeEventType under the name some callers use (not served): the same constants.
package eventtypes;

public final class MuteEventType {
    public static final VolumeEventType MUTE = VolumeEventType.MUTE;

    private MuteEventType() {
    }
}
