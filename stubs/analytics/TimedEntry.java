// Stand-in for a Firebase measurement parcel (firebase-measurement is not on the class path): a text, a time and a count.
package analytics;

public class TimedEntry {
    public final String text;
    public final long time;
    public final int count;

    public TimedEntry(String text, long time, int count) {
        this.text = text;
        this.time = time;
        this.count = count;
    }
}
