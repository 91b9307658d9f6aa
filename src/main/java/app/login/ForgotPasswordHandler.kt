/*
 * Handles the forgot-password result on the login fragment after hiding the loader: a response
 * with its success flag set confirms the OTP, shows the pin step and starts the resend timer; a
 * rejected response or failed Result is shown as a toast.
 */
package app.login

import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel

class ForgotPasswordHandler(
    private val fragment: LoginFragment,
) {
    fun handle(result: Result<*>) {
        with(fragment) {
            hideLoader()
            if (result.isSuccess) {
                val data = result.getOrNull() as ResponseBaseModel<*>
                logFragment("viewModel.forgotPasswordState: SUCCESS")
                if (data.success) {
                    showToastSafe(getString(z2c.begin.R.string.otp_sent))
                    showPinStep()
                    startResendTimer()
                    // The returned id is kept in pendingText for later resend requests; a missing
                    // body or id stores an empty string.
                    pendingText = (data.data as ResendOtpResponse?)?._id?: ""
                } else {
                    showToastSafe(data.message)
                }
            }
            result.exceptionOrNull()?.let { t ->
                logFragment("viewModel.forgotPasswordState: ${t.localizedMessage}")
                showToastSafe(t.toErrorInfo().message)
            }
        }
    }
}
