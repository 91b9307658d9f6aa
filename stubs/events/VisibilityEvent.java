// Stand-in for the JW Player SDK's visibility event (not served): whether the player is visible.
package events;

public final class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
