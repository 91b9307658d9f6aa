// Stand-in for the JW Player SDK's cast controls listener (not served): the cast controls were shown or hidden.
package cast;

public interface CastControlsListener {
    void onCastControlsVisibilityChanged(boolean visible);
}
