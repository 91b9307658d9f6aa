/*
 * Adds a suppressed throwable reflectively; it does nothing when the lookup found no method.
 */
package app.compat

open class ThrowableSuppressor() {

    constructor(variant: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableReflection.addSuppressedMethod?.invoke(cause, exception)
    }
}
