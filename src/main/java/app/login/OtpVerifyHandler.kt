/*
 * Handles the OTP verification result on the login fragment after hiding the loader. A successful
 * response either forwards the email and verified code to the forgot-password flow, when
 * passwordVisible was set by a forced-reset login, or completes login with the returned tokens; a
 * rejected response or a failed Result is toasted and logged as a login failure.
 */
package app.login

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.widget.EditText
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import androidx.navigation.fragment.findNavController
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.network.models.LoginResponseNew
import z2c.begin.network.models.ResponseBaseModel

class OtpVerifyHandler(
    private val fragment: LoginFragment,
) {
    fun handle(result: Result<*>) {
        with(fragment) {
            hideLoader()
            if (result.isSuccess) {
                val data = result.getOrNull() as ResponseBaseModel<*>
                // This event is tracked for every successful Result, including responses whose
                // success flag is false.
                AnalyticsDispatcher.trackEvent(
                    "otp_verified",
                )

                if (data.success) {
                    // A forced password reset continues in the reset flow with the verified code.
                    if (fragment.passwordVisible){
                        val username = (fragment.binding.etEmail as EditText).text.toString()
                        // retryCount holds the code typed into the OTP field, stored there by
                        // the pin step's watcher (or OtpTextWatcher).
                        val otp = fragment.retryCount
                        val args = Bundle().apply {
                            // Step 3 carries the email and code forward, unlike the step-1 entry
                            // with empty values from LoginClickListener.
                            putInt("FLOW_STEPS_STATE", 3)
                            putString("FLOW_STEPS_EMAIL", username)
                            putString("FLOW_STEPS_OTP", otp)
                        }

                        fragment.findNavController()
                            .navigate(
                                z2c.begin.R.id.action_feLoginFragment_to_forgotPassword,
                                args,
                                null
                            )

                    }else{
                        AnalyticsDispatcher.trackEvent(
                            "user_logged_in",
                        )
                        // A null body or missing token passes an empty string to onLoginSuccess.
                        onLoginSuccess(
                            (data.data as LoginResponseNew?)?.accessToken ?: "",
                            (data.data as LoginResponseNew?)?.refreshToken ?: ""
                        )
                    }
                } else {
                    showToastSafe(data.message)
                    logLoginFailure(data.message)
                }
            }
            // Exception messages go through toErrorInfo before being shown and logged.
            result.exceptionOrNull()?.let { t ->
                logFragment("verifyUserState exception $t")
                val errorMsg = t.toErrorInfo().message
                showToastSafe(errorMsg)
                logLoginFailure(errorMsg)
            }
        }
    }
}
