// Facebook SDK's UserSettingsManager (auto-init and auto-log flags) under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0 through FacebookSdk.
package sdk

import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

object Tracker {
    class Flag {
        var value: Boolean? = null
        var lastUpdated: Long = 0
    }

    val autoInitFlag = Flag()

    val autoLogFlag = Flag()

    val initialized = AtomicBoolean(false)

    fun storeFlag(flag: Flag) {
        val value = flag.value ?: return
        if (flag === autoInitFlag) FacebookSdk.setAutoInitEnabled(value) else FacebookSdk.setAutoLogAppEventsEnabled(value)
    }

    /** Flags set before the SDK is initialized are stored once it is. */
    fun initializeIfNeeded() {
        if (!FacebookSdk.isInitialized() || !initialized.compareAndSet(false, true)) return
        storeFlag(autoInitFlag)
        storeFlag(autoLogFlag)
    }
}
