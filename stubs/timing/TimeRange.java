// Stand-in for a library model of two longs parcelled by app.parcel2.MultiTypeCreator (not served).
package timing;

public class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
