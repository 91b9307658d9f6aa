// Stand-in for the JW Player SDK's scheduled ad message (not served): its kind and the span it covers, in seconds.
package messages;

public final class PlayerMessageEntry {
    public final int kind;
    public final double start;
    public final double end;

    public PlayerMessageEntry(int kind, double start, double end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
