// Stand-in for androidx.activity's posted result under another name (not served under this name): the result that
// an ActivityResultRegistry hands to its callback.
package app.result;

import androidx.activity.result.ActivityResult;

public final class ActivityResultPayload {
    public final ActivityResult result;

    public ActivityResultPayload(ActivityResult result) {
        this.result = result;
    }
}
