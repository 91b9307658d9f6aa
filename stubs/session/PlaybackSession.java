// Stand-in for the JW Player SDK's native playback session (not served): the state that one native provider shares.
package session;

public class PlaybackSession {
    public String playerId;

    // engA: the queue the session's player-access tasks are put on.
    public Object taskQueue;
}
