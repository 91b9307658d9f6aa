// Stand-in for the JW Player SDK's event callback (not served): its kind.
package app.callback;

public class ThreadCallback {
    public final int kind;

    public ThreadCallback(int kind) {
        this.kind = kind;
    }
}
