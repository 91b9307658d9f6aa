/*
 * Routes clicks on the forgot-password screen by the fixed action code given at construction. Code
 * 0 goes back, 1 advances the multi-step flow according to fragment.currentStep, 2 pops the
 * navigation stack, and any other value resends the OTP and restarts the countdown. Steps that hit
 * the network show the loader and hand the work to the fragment's view model, whose results are
 * handled elsewhere.
 */
package forgotpassword

import analytics.AnalyticsDispatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.setLoaderVisible
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

class ForgotPasswordClickListener(val fragment: ForgotPasswordFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.handleBack()
            // Step 1 requests an OTP for the typed email, step 2 only advances locally, and step 3
            // submits the new password; any other step value does nothing.
            1 -> when (fragment.currentStep) {
                    1 -> {
                        fragment.setLoaderVisible(true)
                        val username = fragment.binding.etEmail.text.toString()
                        fragment.viewModel.forgotPassword(username)
                    }
                    2 -> {
                        fragment.currentStep++
                        fragment.updateStepUi()
                    }
                    3 -> {
                        AnalyticsDispatcher.trackEvent("reset_password_button_clicked")
                        fragment.setLoaderVisible(true)
                        val username = fragment.binding.etEmail.text.toString()
                        val password = fragment.binding.layoutPassword.etPassword.text.toString()
                        // If either the captured OTP input or the stored email is empty, the typed
                        // email and otpCode are used instead of that stored pair.
                        if (fragment.otpInput == "" || fragment.email == "") {
                            fragment.viewModel.loginWithPassword(
                                username, password, fragment.otpCode
                            )
                        } else {
                            fragment.viewModel
                                .loginWithPassword(fragment.email, password, fragment.otpInput)
                        }
                    }
                }
            2 -> fragment.findNavController().navigateUp()
            else -> {
                AnalyticsDispatcher.trackEvent("otp_resent_clicked")
                fragment.setLoaderVisible(true)
                val username = fragment.binding.etEmail.text.toString()
                fragment.viewModel
                    .sendOtp(username, fragment.otpId)
                // The countdown restarts at 60 seconds and the resend control is hidden before the
                // view model starts the timer.
                fragment.resendSeconds = 60
                fragment.showResendTimer(false)
                fragment.viewModel.startResendTimer(fragment.resendSeconds)
            }
        }
    }
}
