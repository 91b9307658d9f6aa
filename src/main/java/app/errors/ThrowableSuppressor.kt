/*
 * Chooses how to attach a suppressed exception by platform level. Below KitKat it defers to the
 * base class. Otherwise, including when the level is unknown, it calls Throwable.addSuppressed.
 */
package app.errors

import android.os.Build
import app.compat.ThrowableSuppressor as BaseThrowableSuppressor

open class ThrowableSuppressor : BaseThrowableSuppressor {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersion.sdkVersion
        if (sdkVersion != null && sdkVersion < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else  {
            cause.addSuppressed(exception)
        }
    }
}
