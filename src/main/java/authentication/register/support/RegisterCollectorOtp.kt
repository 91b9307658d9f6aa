/*
 * Handles the answer to confirming the sign-up code. A failure, or a success whose success flag is
 * false or whose data is missing, shows the message and logs a failed sign-up. Otherwise the
 * access token, refresh token and e-mail are stored, the user is marked logged in and identified
 * for analytics, the FCM token is fetched, and the screen moves to profile selection.
 */
package authentication.register.support

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import app.auth.AuthViewModel
import app.auth.OtpResult
import app.player.util.PlayerUtils.toErrorInfo
import app.state.PrefsStore
import app.ui.hideLoader
import app.ui.showToastSafe
import org.json.JSONObject
import z2c.begin.authentication.register.RegisterFragment
import z2c.begin.main.MainActivity
import kotlin.coroutines.Continuation
import z2c.begin.R

/** otpResults: the code is verified, so the new account is signed in and goes to profile selection. */
class RegisterCollectorOtp(private val fragment: RegisterFragment, continuation: Continuation<*>?) : suspend (OtpResult) -> Unit {

    override suspend fun invoke(result: OtpResult) {
        fragment.hideLoader()
        result.onSuccess { model ->
            if (!model.success || model.data == null) {
                fragment.showToastSafe(model.message)
                RegisterFragment.logSignupFailed(fragment, model.message)
                return
            }
            val email = (fragment.binding.etEmail as EditText).text.toString()
            // The tokens and the e-mail are written before setUserLoggedIn marks the session as
            // logged in.
            PrefsStore.setAccessToken(model.data.accessToken)
            PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", model.data.refreshToken).apply()
            PrefsStore.getEditor().putString("PREF_USER_EMAIL", email).apply()
            PrefsStore.setUserLoggedIn()
            AuthViewModel.identifyUserEverywhere(email)
            AnalyticsDispatcher.trackEvent("otp_verified", JSONObject(), null)
            (fragment.activity as? MainActivity)?.fetchFcmToken()
            // The bundle tells the profile screen that it was reached from registration, with
            // BUNDLE_KEY_UI_STATE set to false.
            fragment.findNavController().navigate(R.id.manageProfilesFragment, Bundle().apply {
                putBoolean("BUNDLE_KEY_UI_STATE", false)
                putString("BUNDLE_KEY_FROM_FRAGMENT", "REGISTER_FRAGMENT")
            }, null)
        }.onFailure {
            // Thrown errors are passed through toErrorInfo, so the toast and the failure log both
            // carry the extracted message.
            val message = it.toErrorInfo().message
            fragment.showToastSafe(message)
            RegisterFragment.logSignupFailed(fragment, message)
        }
    }
}
