// Stand-in for media3's ListenerSet.Event under another name: the call made on each listener.
package app.observer;

public interface AsyncCallback {
    void invoke(Object listener);
}
