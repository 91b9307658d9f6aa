// Stand-in for firebase-messaging's SharedPreferencesQueue (not served): a string queue kept in shared preferences
// under one key, items joined by a separator.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SharedPreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public SharedPreferencesQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }

    // The executor that writes the queue back after a change.
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    // The items waiting, under the name the topic subscriber uses.
    public ArrayDeque<String> getPending() {
        return queue;
    }
}
