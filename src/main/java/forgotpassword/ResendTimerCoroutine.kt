package forgotpassword

import ui.logFragment
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

suspend fun ResendTimerCoroutine(fragment: ForgotPasswordFragment, seconds: Int) {
    // Logs the previous value before it is overwritten. At zero, the resend option is shown again.
    logFragment(fragment, "lastTimerValue = ${fragment.resendSeconds}")
    fragment.resendSeconds = seconds
    fragment.binding.resendTimerLayout.resendTimerText.text = fragment.requireContext().getString(
        R.string.could_not_verify_otp_in_x_seconds, seconds.toString()
    )
    if (seconds == 0) {
        fragment.showResendTimer(true)
    }
}
