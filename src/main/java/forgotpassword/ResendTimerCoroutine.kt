/*
 * Applies one countdown tick: it logs the previous value, stores the new seconds on the fragment,
 * updates the ticker text, and reveals the resend control once the count reaches zero.
 */
package forgotpassword

import app.ui.logFragment
import z2c.begin.R
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

suspend fun ResendTimerCoroutine(fragment: ForgotPasswordFragment, seconds: Int) {
    fragment.logFragment("lastTimerValue = ${fragment.resendSeconds}")
    fragment.resendSeconds = seconds
    fragment.binding.layoutOtp.ticker.text = fragment.requireContext().getString(
        R.string.could_not_verify_otp_in_x_seconds, seconds.toString()
    )
    if (seconds == 0) {
        fragment.showResendTimer(true)
    }
}
