// Stand-in for firebase-messaging's TopicsSubscriber (obfuscated name; not served): the subscription tasks waiting per
// topic (e), its store (h) and whether a sync is scheduled or running (g). There is no messaging backend here: a sync
// takes each queued topic off the queue, logs it and completes the tasks waiting for it.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class z_2 {
    public final TopicsStore h;
    public final Map<String, ArrayDeque<Object>> e = new HashMap<>();
    public boolean g;

    public z_2(TopicsStore store) {
        h = store;
    }

    // Schedules a sync after the delay.
    public void f(long delaySeconds) {
        synchronized (this) {
            g = true;
        }
        h.a.executor.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private void sync() {
        String topic;
        while ((topic = h.a()) != null) {
            synchronized (h.a.queue) {
                h.a.queue.remove(topic);
            }
            Log.d("TopicsSubscriber", "synced topic " + topic);
            ArrayDeque<Object> waiting;
            synchronized (e) {
                waiting = e.remove(topic);
            }
            if (waiting != null) {
                for (Object source : waiting) {
                    ((TaskCompletionSource<Object>) source).trySetResult(null);
                }
            }
        }
        synchronized (this) {
            g = false;
        }
    }
}
