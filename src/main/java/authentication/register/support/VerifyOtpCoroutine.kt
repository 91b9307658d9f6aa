/*
 * Handles the answer to the sign-up request. On success it records the code id, switches the
 * screen from the form to code entry, re-validates with an empty PIN and starts the 60-second
 * resend countdown. On failure it shows the message and logs a failed sign-up.
 */
package authentication.register.support

import analytics.AnalyticsDispatcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.RegisterResult
import app.dispatch.ResendTimerBinding
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.showToastSafe
import com.bumptech.glide.ViewUtils
import org.json.JSONObject
import z2c.begin.authentication.register.RegisterFragment
import kotlin.coroutines.Continuation
import z2c.begin.R

/** registerResults: the account waits for its code, so the screen turns to the OTP stage. */
class VerifyOtpCoroutine(private val fragment: RegisterFragment, continuation: Continuation<*>?) : suspend (RegisterResult) -> Unit {

    override suspend fun invoke(result: RegisterResult) {
        fragment.hideLoader()
        result.onSuccess { model ->
            fragment.showToastSafe(model.message)
            if (!model.success) {
                RegisterFragment.logSignupFailed(fragment, model.message)
                // Because onSuccess is inline, this return leaves invoke, and the screen stays on
                // the form.
                return
            }
            // An answer without an id stores an empty lastInput, and the resend click sends that
            // value.
            fragment.lastInput = model.data?._id ?: ""
            // From here on, the Next click confirms the code instead of registering.
            fragment.isOtpStage = true
            // The PIN is emptied before validateForm runs, so the form is checked against an empty
            // code.
            fragment.pinOTPCode = ""
            (fragment.binding.tvTitle as TextView).text = fragment.getString(R.string.otp_title)
            ViewUtils.gone(fragment.binding.llForm as LinearLayout)
            ViewUtils.visible((fragment.binding.layoutOtp as ResendTimerBinding).firstView as LinearLayout)
            (fragment.binding.ivStep as ImageView).setImageResource(R.drawable.register_step_form)
            fragment.clearPinAndFocus()
            RegisterFragment.validateForm(fragment)
            fragment.showResendTimer(false)
            fragment.authViewModel.startResendTimer(60)
            AnalyticsDispatcher.trackEvent("user_signed_up", JSONObject(), null)
        }.onFailure {
            val message = it.toErrorInfo().message
            fragment.showToastSafe(message)
            RegisterFragment.logSignupFailed(fragment, message)
        }
    }
}
