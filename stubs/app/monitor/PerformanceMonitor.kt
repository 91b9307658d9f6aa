// Stand-in for the crash-reporting SDK's entry point (not served): keeps the trace messages and recorded exceptions, and logs them.
package app.monitor

import android.util.Log

class PerformanceMonitor private constructor() {
    val messages = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        messages.add(message)
        Log.d("PerformanceMonitor", message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
        Log.e("PerformanceMonitor", "recordException", throwable)
    }

    companion object {
        private val instance = PerformanceMonitor()

        @JvmStatic
        fun getInstance() = instance
    }
}
