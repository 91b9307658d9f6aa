package forgotpassword

import common.ResultFailure
import common.ResultWrapper
import errors.toErrorInfo
import ui.hideLoader
import ui.logFragment
import ui.showToastSafe
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel

suspend fun ResendOtpCoroutine(fragment: ForgotPasswordFragment, result: ResultWrapper) {
    val value = result.value
    // Hidden before branching so the loader clears on success, on a server rejection and on an
    // exception.
    fragment.hideLoader()
    if (value !is ResultFailure) {
        val model = value as ResponseBaseModel<*>
        logFragment(fragment, "viewModel.forgotPasswordState: SUCCESS")
        // When the server returns success false, only its message is shown and the step stays
        // unchanged.
        if (model.success) {
            fragment.showToastSafe(fragment.getString(R.string.otp_sent_successfully))
            fragment.currentStep += 1
            fragment.binding.resendTimerLayout.otpPinView.setText("")
            fragment.updateStepUi()
            fragment.validateCurrentStep()
            // If data or its id is missing, an empty string is stored.
            fragment.otpId = (model.data as ResendOtpResponse?)?._id ?: ""
        } else {
            fragment.showToastSafe(model.message)
        }
    }
    // Null for a successful value, so only failures reach the error toast.
    val exception = ResultWrapper.exceptionOrNull(value)
    if (exception != null) {
        logFragment(fragment,
            "viewModel.forgotPasswordState: ${exception.localizedMessage}"
        )
        fragment.showToastSafe(toErrorInfo(exception).message)
    }
}
