/*
 * Extension helpers for lifecycle-bound flow collection, the MainActivity loader overlay, debug
 * logging, toasts, back handling and restarting the app. The loader helpers catch every exception,
 * so a detached fragment or one hosted by another activity changes nothing; restartActivity does
 * nothing when the host is not MainActivity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import analytics.AnalyticsDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.CacheCleaner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import z2c.begin.main.MainActivity

fun <T> LifecycleOwner.collectWhenStarted(
    flow: Flow<T>, action: suspend (T) -> Unit
): Job =
    lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and starts again on the next
        // start, so action runs only while started; the returned Job covers the whole loop.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }

fun Fragment.setLoaderVisible(blockBack: Boolean) {
    try {
        (requireActivity() as MainActivity).let {
            // hideLoader resets this flag to false, whatever value was passed here.
            it.blockBack = blockBack

            it.binding.loader.loaderContainer.visibility = View.VISIBLE
        }
    } catch (_: Exception) {
    }

}

fun Fragment.hideLoader() {
    try {
        (requireActivity() as MainActivity).let {
            it.blockBack = false

            it.binding.loader.loaderContainer.visibility = View.GONE
        }
    } catch (_: Exception) {
    }
}

fun Activity.logActivity(message: String) {
    val logName = javaClass.simpleName
    Log.println(Log.DEBUG, logName, message)
}

fun Fragment.logFragment(message: String) {
    val logName = javaClass.simpleName
    Log.println(Log.DEBUG, logName, message)
}

fun Fragment.restartActivity(message: String?) {
    (activity as? MainActivity)?.run {
        try {
            // Analytics are reset and caches cleared before the new MainActivity starts.
            AnalyticsDispatcher.resetAnalytics()
            message?.let {
                Toast.makeText(
                    this, it,
                    Toast.LENGTH_SHORT
                ).show()
            }
            CacheCleaner.clearAllCache()

            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the existing task so the new MainActivity starts
            // alone; finish() also closes this one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Log.d("MainActivity", "restartActivity: $e")
        }
    }
}

fun Fragment.registerBackHandler(onBack: () -> Unit) {
    // Tied to the fragment's lifecycle, the callback is active only while the fragment is started
    // and is removed on destroy.
    requireActivity().onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
    )
}


fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToastSafe(message: String) {
    try {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
    } catch (ex: Exception) {
        logFragment("error showing toast: $ex")
    }
}
