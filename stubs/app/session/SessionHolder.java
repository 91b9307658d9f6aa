// Stand-in for the JW Player SDK's media session holder (not served): the context and lifecycle the session follows.
package app.session;

public class SessionHolder {
    public final Object[] parts;

    public SessionHolder(Object context, Object lifecycle) {
        this.parts = new Object[]{context, lifecycle};
    }
}
