package app.logging

import android.util.Log

/** Logs the errors the screens handle. */
object ErrorLogger {
    @JvmStatic
    fun logError(tag: String, e: Throwable) {
        Log.e(tag, e.toString(), e)
    }
}
