// Stand-in for the JW Player SDK's AdvertisingEventType under the name some callers use (not served): the same constants.
package eventtypes;

public final class AdEventType {
    public static final AdvertisingEventType AD_BREAK_START = AdvertisingEventType.AD_BREAK_START;
    public static final AdvertisingEventType AD_BREAK_END = AdvertisingEventType.AD_BREAK_END;
    public static final AdvertisingEventType BEFORE_PLAY = AdvertisingEventType.BEFORE_PLAY;

    private AdEventType() {
    }
}
