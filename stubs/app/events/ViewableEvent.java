// Stand-in for the JW Player SDK's viewable event (not served): whether the player is on screen.
package app.events;

public final class ViewableEvent {
    public final boolean viewable;

    public ViewableEvent(boolean viewable) {
        this.viewable = viewable;
    }
}
