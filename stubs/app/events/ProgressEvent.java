// Stand-in for the JW Player SDK's captions-changed event (not served): whether captions are on.
package app.events;

public final class ProgressEvent {
    public final boolean enabled;

    public ProgressEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
