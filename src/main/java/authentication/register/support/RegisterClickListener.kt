/*
 * Handles the sign-up screen's clicks, choosing the action by kind. Next and resend show the
 * loader and call the fragment's AuthViewModel, and the screen's answer collectors hide the loader
 * again. Log in and back only navigate.
 */
package authentication.register.support

import analytics.AnalyticsDispatcher
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import app.ui.setLoaderVisible
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.authentication.register.RegisterFragment
import z2c.begin.databinding.LayoutPasswordBinding

/** 0 Next (register, or verify the code in the OTP stage), 1 the log-in button, 2 header back, 3 resend the code. */
class RegisterClickListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The e-mail is read fresh on each click, so Next and resend send whatever the field holds
        // at that moment.
        val email = (fragment.binding.etEmail as EditText).text.toString()
        when (kind) {
            0 -> {
                fragment.setLoaderVisible(true)
                // VerifyOtpCoroutine sets isOtpStage after a successful register, so the same Next
                // button first registers and then confirms the PIN that the text watcher keeps in
                // pinOTPCode.
                if (fragment.isOtpStage) {
                    fragment.authViewModel.confirmOtp(fragment.pinOTPCode, email)
                } else {
                    val password = ((fragment.binding.layoutPassword as LayoutPasswordBinding).etPassword as EditText).text.toString()
                    fragment.authViewModel.register(email, password)
                }
            }
            1 -> fragment.findNavController().navigate(R.id.loginFragment)
            2 -> fragment.goBack()
            else -> {
                AnalyticsDispatcher.trackEvent("otp_resent_clicked", JSONObject(), null)
                fragment.setLoaderVisible(true)
                // lastInput is the id of the last code sent, as kept by VerifyOtpCoroutine and
                // SendOtpCoroutine.
                fragment.authViewModel.sendOtp(email, fragment.lastInput)
                // showResendTimer(false) here and showResendTimer(true) at 0 seconds in the
                // countdown collector bracket the 60-second wait.
                fragment.showResendTimer(false)
                fragment.authViewModel.startResendTimer(60)
            }
        }
    }
}
