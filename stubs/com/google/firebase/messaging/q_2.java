// Stand-in for Firebase Cloud Messaging's parcelled RemoteMessage (obfuscated; firebase-messaging is not on the class path): the message bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class q_2 {
    public final Bundle bundle;

    public q_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
