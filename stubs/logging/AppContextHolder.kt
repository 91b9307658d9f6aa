// Mixpanel's MPLog under the name the app's inlined start code uses; hands on to the served mixpanel-android 7.3.1.
package logging

import com.mixpanel.android.util.MPLog

object AppContextHolder {
    fun warn(tag: String, message: String) = MPLog.w(tag, message)

    fun isLoggable(level: Int): Boolean = MPLog.getLevel() <= level
}
