package forgotpassword

import app.auth.ResetResult
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.showToastSafe
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import kotlin.coroutines.Continuation

/** resetEvents: a resent code; the step stays, the new code's id is kept and the PIN cleared. */
class ForgotPasswordStateCollector(private val fragment: ForgotPasswordFragment, continuation: Continuation<*>?) : suspend (ResetResult) -> Unit {

    override suspend fun invoke(result: ResetResult) {
        fragment.hideLoader()
        result.onSuccess { model ->
            fragment.showToastSafe(model.message)
            if (model.success) {
                fragment.otpId = model.data?._id ?: fragment.otpId
                fragment.clearPinInput()
            }
        }.onFailure {
            fragment.showToastSafe(it.toErrorInfo().message)
        }
    }
}
