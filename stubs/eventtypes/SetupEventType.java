// Stand-in for the JW Player SDK's GeneralEventType under the name some callers use (not served): the same constants.
package eventtypes;

public final class SetupEventType {
    public static final GeneralEventType READY = GeneralEventType.READY;
    public static final GeneralEventType SETUP_ERROR = GeneralEventType.SETUP_ERROR;

    private SetupEventType() {
    }
}
