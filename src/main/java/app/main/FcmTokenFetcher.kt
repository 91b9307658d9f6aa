/*
 * Awaits the Firebase Messaging token, then, when it is non-empty, saves it to preferences and
 * starts the data source's topic subscription in a separate view-model coroutine that the caller
 * does not wait for.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.state.PrefsStore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Fetches the FCM token; a non-empty token is saved and the topic subscription is started.
suspend fun fetchFcmToken(viewModel: MainViewModel) {
    val token = suspendCancellableCoroutine { cont ->
        viewModel.dataSource.let { ds ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                cont.resume(if (task.isSuccessful) {
                    // A null result or a failed task becomes an empty string, so nothing is saved
                    // or subscribed.
                    task.result ?: ""
                } else {
                    ""
                })
            }
            cont.invokeOnCancellation { throwable ->

            }
        }
    }
    if (token.isNotEmpty()) {
        PrefsStore.getEditor().putString("PREF_FCM_TOKEN", token).apply()
        viewModel.viewModelScope.launch {
            viewModel.dataSource.subscribeToPushTopic()
        }
    }
}
