package forgotpassword

import analytics.AnalyticsDispatcher
import com.bumptech.glide.d_2
import common.ResultFailure
import common.ResultWrapper
import errors.toErrorInfo
import navigation.NavigationOptions
import ui.hideLoader
import ui.logFragment
import ui.showToastSafe
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import z2c.begin.network.models.ResponseBaseModel

suspend fun ConfirmOtpCoroutine(fragment: ForgotPasswordFragment, result: ResultWrapper) {
    val value = result.value
    fragment.hideLoader()
    if (value !is ResultFailure) {
        val model = value as ResponseBaseModel<*>
        // Shown for both accepted and rejected responses.
        fragment.showToastSafe(model.message)
        // Only a successful response records both events and navigates to the home destination.
        if (model.success) {
            AnalyticsDispatcher.trackEventOrEmpty(6, "forgot_password_otp_verified", null)
            AnalyticsDispatcher.trackEventOrEmpty(6, "reset_password_complete", null)
            d_2.l(fragment).l(
                R.id.homeFragment, null, NavigationOptions(
                    false, false, R.id.homeFragment, true, false, -1, -1, -1, -1
                )
            )
        }
    }
    // Null for a successful value, so only failures are logged and toasted here.
    val exception = ResultWrapper.exceptionOrNull(value)
    if (exception != null) {
        logFragment(fragment,
            "confirmForgotPasswordState exception: " + exception.localizedMessage
        )
        fragment.showToastSafe(toErrorInfo(exception).message)
    }
}
