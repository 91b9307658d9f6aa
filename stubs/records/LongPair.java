// Stand-in for a media3 metadata entry of two longs parcelled by app.parcel.ParcelCreator (not Parcelable in media3 1.8.0).
package records;

public class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
