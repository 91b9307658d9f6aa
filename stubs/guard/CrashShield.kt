// Stand-in for the Facebook SDK's CrashShieldHandler (facebook-core, served) under the name the code uses: hands on to the served one.
package guard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashShield {
  @JvmStatic fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

  @JvmStatic
  fun handleThrowable(o: Any, e: Throwable) {
    CrashShieldHandler.handleThrowable(e, o)
  }
}
