// Stand-in for a Firebase measurement user-attribute parcel (firebase-measurement is not on the class path).
package analytics;

import android.os.Parcelable;

/**
 * Holds values only and, unlike the Firebase SafeParcelable, does not implement Parcelable despite
 * its CREATOR.
 */
public class AttributeParcel {
    public static final Parcelable.Creator<AttributeParcel> CREATOR = (Parcelable.Creator) new app.parcel3.ParcelCreator(26);
    public final int versionCode;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public AttributeParcel(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }
}
