// Stand-in for the JW Player SDK's elapsed-time clock (not served): milliseconds since it was made.
package timer;

import android.os.SystemClock;

public final class ElapsedTimer {
    public final long startedAt = SystemClock.elapsedRealtime();

    public long elapsed() {
        return SystemClock.elapsedRealtime() - startedAt;
    }
}
