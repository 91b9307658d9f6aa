// Stand-in for the JW Player SDK's play-state event (not served): whether playback is active.
package app.events;

public final class PlayStateEvent {
    public final boolean active;

    public PlayStateEvent(boolean active) {
        this.active = active;
    }
}
