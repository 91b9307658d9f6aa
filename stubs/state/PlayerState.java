// Stand-in for the JW Player SDK's player state list (not served).
package state;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR,
    DISCONNECTED
}
