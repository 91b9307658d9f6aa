/*
 * Handles the response to an OTP send request and hides the loader first. A successful model
 * advances currentStep by one, clears the PIN field, refreshes and validates the step UI, and
 * records the returned OTP id for later resends. An unsuccessful model shows the server message,
 * and a failed result logs and shows the error message, leaving the step unchanged in both cases.
 */
package forgotpassword

import kotlin.Result
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel

suspend fun ResendOtpCoroutine(fragment: ForgotPasswordFragment, result: Result<*>) {
    val value = result.getOrNull()
    fragment.hideLoader()
    if (result.isSuccess) {
        val model = value as ResponseBaseModel<*>
        fragment.logFragment("viewModel.forgotPasswordState: SUCCESS")
        if (model.success) {
            fragment.showToastSafe(fragment.getString(R.string.otp_sent_successfully))
            fragment.currentStep += 1
            fragment.binding.layoutOtp.pinView.setText("")
            fragment.updateStepUi()
            fragment.validateCurrentStep()
            // A null data payload or a missing _id leaves otpId as an empty string.
            fragment.otpId = (model.data as ResendOtpResponse?)?._id ?: ""
        } else {
            fragment.showToastSafe(model.message)
        }
    }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        fragment.logFragment("viewModel.forgotPasswordState: ${exception.localizedMessage}"
        )
        fragment.showToastSafe(exception.toErrorInfo().message)
    }
}
