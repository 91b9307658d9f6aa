// Stand-in for the JW Player SDK's end-of-stream event (not served): whether the stream has ended.
package events;

public final class EndOfStreamEvent {
    public final boolean ended;

    public EndOfStreamEvent(boolean ended) {
        this.ended = ended;
    }
}
