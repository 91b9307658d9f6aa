// Stand-in for firebase-messaging's token task source (not served): a TaskCompletionSource of the token, handing on
// to the served tasks library.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultSource {
    public final TaskCompletionSource<String> task = new TaskCompletionSource<>();

    public void setResult(String token) {
        task.setResult(token);
    }
}
