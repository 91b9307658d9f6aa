package app.login

import app.player.util.PlayerUtils
import app.result.ResultFailure
import app.result.ResultWrapper
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel

class ForgotPasswordHandler(
    private val fragment: LoginFragment,
) {
    fun handle(result: Any) {
        with(fragment) {
            hideLoader()
            if (result !is ResultFailure) {
                val data = result as ResponseBaseModel<*>
                // Logged for every non-failure response, even when success is false.
                logFragment("viewModel.forgotPasswordState: SUCCESS")
                if (data.success) {
                    showToastSafe(getString(com.z2c.begin.configuration.R.string.otp_sent))
                    showPinStep()
                    startResendTimer()
                    // The returned _id becomes pendingText, which the resend action sends with the
                    // username; a missing id stores an empty string.
                    pendingText = (data.data as ResendOtpResponse?)?._id?: ""
                } else {
                    showToastSafe(data.message)
                }
            }
            ResultWrapper.exceptionOrNull(result)?.let { t ->
                logFragment("viewModel.forgotPasswordState: ${t.localizedMessage}")
                showToastSafe(PlayerUtils.toErrorInfo(t).second)
            }
        }
    }
}
