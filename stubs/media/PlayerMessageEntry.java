// Stand-in for a JW Player SDK parcelled cue model (not served): an id and its start and end times.
package media;

public class PlayerMessageEntry {
    public final int id;
    public final double startTime;
    public final double endTime;

    public PlayerMessageEntry(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
