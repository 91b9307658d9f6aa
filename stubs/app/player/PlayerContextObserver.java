// Stand-in for the JW Player SDK's context observer (not served): the context and the channels it follows.
package app.player;

public class PlayerContextObserver {
    public final Object[] parts;

    public PlayerContextObserver(Object context, Object playerEvents, Object adEvents) {
        this.parts = new Object[]{context, playerEvents, adEvents};
    }
}
