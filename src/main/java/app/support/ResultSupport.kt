package app.support

import app.result.ResultFailure

object ResultSupport {
    /** Rethrows a failed outcome's exception. */
    @JvmStatic
    fun throwOnFailure(outcome: Any?) {
        if (outcome is ResultFailure) throw outcome.exception
    }
}
