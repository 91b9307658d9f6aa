package forgotpassword

import analytics.AnalyticsDispatcher
import android.view.View
import com.bumptech.glide.d_2
import ui.setLoaderVisible
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

/**
 * The action picks the handler: 0 goes back, 1 runs the current step, 2 uses the navigation
 * controller, and any other value resends the OTP.
 */
class ForgotPasswordClickListener(val fragment: ForgotPasswordFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.handleBack()
            // Step 1 requests a reset for the username, step 2 advances without a network call,
            // and step 3 submits the new password. Any other step does nothing.
            1 -> when (fragment.currentStep) {
                    1 -> {
                        fragment.setLoaderVisible(true)
                        val username = fragment.binding.usernameInput.text.toString()
                        fragment.getViewModel().forgotPassword(username)
                    }
                    2 -> {
                        fragment.currentStep++
                        fragment.updateStepUi()
                    }
                    3 -> {
                        AnalyticsDispatcher.trackEventOrEmpty(
                            6,
                            "reset_password_button_clicked",
                            null
                        )
                        fragment.setLoaderVisible(true)
                        val username = fragment.binding.usernameInput.text.toString()
                        val password = fragment.binding.passwordLayout.passwordField.text.toString()
                        // If either value is empty, this falls back to the username and otpCode.
                        if (fragment.otpInput == "" || fragment.email == "") {
                            fragment.getViewModel().loginWithPassword(
                                username, password, fragment.otpCode
                            )
                        } else {
                            fragment.getViewModel()
                                .loginWithPassword(fragment.email, password, fragment.otpInput)
                        }
                    }
                }
            2 -> d_2.l(fragment).n()
            else -> {
                AnalyticsDispatcher.trackEventOrEmpty(6, "otp_resent_clicked", null)
                fragment.setLoaderVisible(true)
                val username = fragment.binding.usernameInput.text.toString()
                fragment.getViewModel()
                    .sendOtp(username, fragment.otpId)
                // The countdown restarts at 60 and the resend option stays hidden until the timer
                // reports zero.
                fragment.resendSeconds = 60
                fragment.showResendTimer(false)
                fragment.getViewModel().startResendTimer(fragment.resendSeconds)
            }
        }
    }
}
