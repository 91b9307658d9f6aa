// Stand-in for the JW Player SDK's playback state event (not served): the player's new state.
package events;

public final class PlaybackStateEvent {
    public final Object state;

    public PlaybackStateEvent(Object state) {
        this.state = state;
    }
}
