// Stand-in for androidx.activity's ActivityResultRegistry bookkeeping under another name (its fields are private in
// the served activity 1.8.2): request codes, registered callbacks and results that wait for a callback.
package app.parcel2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Record> keyToRecord = new HashMap<>();
    public final ArrayList<String> pendingLaunches = new ArrayList<>();
    public final Map<String, ActivityResult> pendingResults = new HashMap<>();
    public final ArrayList<String> toBeNotified = new ArrayList<>();

    public static final class Record {
        public final ActivityResultCallback<ActivityResult> callback;

        public Record(ActivityResultCallback<ActivityResult> callback) {
            this.callback = callback;
        }
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        pendingLaunches.remove(key);
        ActivityResult result = new ActivityResult(resultCode, data);
        Record record = keyToRecord.get(key);
        if (record != null && record.callback != null && toBeNotified.contains(key)) {
            // The callback gets the raw ActivityResult in this stub, while androidx first passes
            // it through the registered contract's parseResult.
            record.callback.onActivityResult(result);
            toBeNotified.remove(key);
        } else {
            pendingResults.put(key, result);
        }
        return true;
    }
}
