// Stand-in for the JW Player SDK's controls state (not served).
package state;

public class ControllerState {
    public boolean locked;
    public boolean idle;

    /** The player state code (2 buffering, 4 paused, 5 complete, 6 error). */
    public int status;
}
