// Stand-in for firebase-messaging's TopicsStore (not served): the queue of topics waiting for a sync.
package com.google.firebase.messaging;

public final class TopicsStore {
    public final SharedPreferencesQueue a;

    public TopicsStore(SharedPreferencesQueue queue) {
        a = queue;
    }

    // The next queued topic, or null when none waits.
    public String a() {
        synchronized (a.queue) {
            return a.queue.peek();
        }
    }
}
