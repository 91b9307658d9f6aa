// Facebook SDK's CrashShieldHandler under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package guard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object ErrorHandler {
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    fun handleThrowable(owner: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, owner)
}
