// Stand-in for a media3 metadata segment parcelled by app.parcel.ParcelCreator (not served as a Parcelable in media3 1.8.0): a value over a time span.
package app.parcel;

public class PositionedSegment {
    public final int value;
    public final long start;
    public final long end;

    public PositionedSegment(int value, long start, long end) {
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
