// Stand-in for the JW Player SDK's autoplay event (not served): whether next items play on their own.
package events;

public final class AutoplayEvent {
    public final boolean enabled;

    public AutoplayEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
