// Stand-in for the JW Player SDK's ad error event (not served): the error message.
package app.events;

public final class PlaybackEvent {
    public final String message;

    public PlaybackEvent(String message) {
        this.message = message;
    }
}
