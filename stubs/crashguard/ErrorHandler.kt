// Stand-in for the Facebook SDK's CrashShieldHandler under the name the code uses: hands on to the served one.
package crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object ErrorHandler {
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    fun handleThrowable(owner: Any, error: Throwable) = CrashShieldHandler.handleThrowable(error, owner)
}
