// Stand-in for the JW Player SDK's overlay state event (not served): whether an overlay is shown over the player.
package app.events;

public final class OverlayStateEvent {
    public final boolean shown;

    public OverlayStateEvent(boolean shown) {
        this.shown = shown;
    }
}
