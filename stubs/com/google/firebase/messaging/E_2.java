// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest (obfuscated name; not served): the intent
// sent to the service and the task finished when it is done.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class E_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public E_2(Intent intent) {
        this.a = intent;
    }
}
