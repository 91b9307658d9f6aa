// Stand-in for firebase-messaging's token fetch (obfuscated name; not served): waits for this install's token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Tasks;

public final class m_2 {
    public final FirebaseMessaging messaging;

    public m_2(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public String a() throws Exception {
        return Tasks.await(messaging.getToken());
    }
}
