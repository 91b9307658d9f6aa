/*
 * Handles the answer to a code resend. The loader is hidden and the server's message is shown in
 * either case; only a successful resend replaces the stored code id and clears the PIN.
 */
package authentication.register.support

import app.auth.ResetResult
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.showToastSafe
import z2c.begin.authentication.register.RegisterFragment
import kotlin.coroutines.Continuation

/** resetEvents: a new code was sent; its id is kept for the next resend. */
class SendOtpCoroutine(private val fragment: RegisterFragment, continuation: Continuation<*>?) : suspend (ResetResult) -> Unit {

    override suspend fun invoke(result: ResetResult) {
        fragment.hideLoader()
        result.onSuccess { model ->
            fragment.showToastSafe(model.message)
            if (model.success) {
                // If the answer carries no id, the previous lastInput is kept, so a later resend
                // still has an id to send.
                fragment.lastInput = model.data?._id ?: fragment.lastInput
                fragment.clearPinAndFocus()
            }
        }.onFailure {
            fragment.showToastSafe(it.toErrorInfo().message)
        }
    }
}
