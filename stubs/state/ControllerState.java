// Stand-in for the JW Player SDK's controls state (not served).
package state;

public class ControllerState {
    public boolean locked;
    public boolean idle;
}
