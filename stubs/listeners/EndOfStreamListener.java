// Stand-in for a JW Player SDK internal listener interface (not served): the stream ended.
package listeners;

public interface EndOfStreamListener {
    void onEndOfStream(events.EndOfStreamEvent event);
}
