// Stand-in for the JW Player SDK's ad-message holder (not served): the engine's own MessageHolder (the app's
// app.dispatch.MessageHolder is a different thing); it carries the handler that ad messages are delivered to.
package ads;

public final class MessageHolder {
    public final Object handler;

    public MessageHolder(Object handler) {
        this.handler = handler;
    }

    // The timed-metadata scheduler the HLS tags are handed to (SwitchRunnable 4).
    public Object scheduler;
}
