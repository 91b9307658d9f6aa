// Stand-in for the JW Player SDK's clock source (not served): its kind.
package app.data;

public class TimeProvider {
    public final int kind;

    public TimeProvider(int kind) {
        this.kind = kind;
    }

    public long now() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
