/*
 * Shows the remaining seconds on the login screen's resend ticker.
 */
package app.login

import android.widget.TextView
import z2c.begin.authentication.login.LoginFragment

class CountdownTimerHandler(
    private val fragment: LoginFragment,
) {
    fun handle(sec: Int) {
        with(fragment) {
            (binding.resendTimer.ticker as TextView).text = "${sec} seconds"
            // At zero, setResendTimerVisible(true) is called; other counts leave visibility
            // unchanged.
            if (sec == 0) setResendTimerVisible(true)
        }
    }
}
