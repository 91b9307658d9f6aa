// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging, not on the class path): this install's push token and its topics.
package com.google.firebase.messaging

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installToken = UUID.randomUUID().toString()
    private val topics = mutableSetOf<String>()

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        Log.d("FirebaseMessaging", "subscribed to $topic")
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared

        // The shared token store (firebase-messaging keeps one for the process); none is made here.
        @JvmField
        var l: Any? = null
    }
}
