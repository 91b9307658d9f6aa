// Stand-in for firebase-perf's device cache (not served): the shared preferences it reads, opened once.
package app.perf;

import android.content.SharedPreferences;

public class PerfPreferenceCache {
    public SharedPreferences sharedPreferences;
}
