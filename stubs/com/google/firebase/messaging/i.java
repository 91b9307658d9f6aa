// Stand-in for firebase-messaging's notification-open logger (obfuscated name; not served): logs the intent of an
// opened notification.
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

public final class i {
    public void a(Intent intent) {
        Log.d("FirebaseMessaging", "notification opened: " + intent);
    }
}
