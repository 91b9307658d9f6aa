/*
 * Handles the result of the OTP confirmation request for the forgot-password fragment. The loader
 * is hidden first in every case. A successful result always shows the server message, even when
 * the model reports failure, and a reported success logs two analytics events and navigates home.
 * A failed result logs the exception and shows its error message.
 */
package forgotpassword

import analytics.AnalyticsDispatcher
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlin.Result
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import z2c.begin.network.models.ResponseBaseModel

suspend fun ConfirmOtpCoroutine(fragment: ForgotPasswordFragment, result: Result<*>) {
    val value = result.getOrNull()
    fragment.hideLoader()
    if (result.isSuccess) {
        // A successful result must carry a ResponseBaseModel, or this cast throws
        // ClassCastException.
        val model = value as ResponseBaseModel<*>
        fragment.showToastSafe(model.message)
        if (model.success) {
            AnalyticsDispatcher.trackEvent("forgot_password_otp_verified")
            AnalyticsDispatcher.trackEvent("reset_password_complete")
            // Popping up to homeFragment inclusively removes any existing home entry, so arriving
            // home does not stack a second copy on the back stack.
            fragment.findNavController().navigate(
                R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(
                    R.id.homeFragment, true
                ).build()
            )
        }
    }
    val exception = result.exceptionOrNull()
    if (exception != null) {
        fragment.logFragment("confirmForgotPasswordState exception: " + exception.localizedMessage
        )
        fragment.showToastSafe(exception.toErrorInfo().message)
    }
}
