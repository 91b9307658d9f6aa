/*
 * Handles the login response on the login fragment after hiding the loader. A response whose
 * success flag is true passes the tokens to onLoginSuccess; otherwise the message is toasted and
 * the failure is sorted into an unverified account, a forced password reset or any other error,
 * each logged through logLoginFailure.
 */
package app.login

import analytics.AnalyticsDispatcher
import app.auth.SendUsernameCoroutine
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.player.util.PlayerUtils
import app.player.util.PlayerUtils.toErrorInfo
import android.widget.EditText
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.network.models.LoginFailureResponse

class LoginResultHandler(
    private val fragment: LoginFragment,
) {
    fun handle(result: Result<*>) {
        with(fragment) {
            hideLoader()
            if (result.isSuccess) {
                // A rejected login still arrives as a successful Result carrying this response, so
                // the success flag, not Result.isSuccess, decides the path.
                val data = result.getOrNull() as LoginFailureResponse
                if (data.success == true) {
                    logFragment("viewModel.loginState: SIGN-IN SUCCESS")
                    onLoginSuccess(
                        data.data?.accessToken ?: "",
                        data.data?.refreshToken ?: ""
                    )
                    AnalyticsDispatcher.trackEvent(
                        "user_logged_in",
                    )
                } else {
                    showToastSafe(data.message ?: "")
                    logFragment("viewModel.loginStateFalse: ${data.data}")
                    // The message check comes before isForceReset, so an unverified account goes
                    // to the pin step even if the reset flag is also set.
                    if (data.message?.contains("not verified") == true) {
                        logLoginFailure("not verified")
                        pendingText = data.data?._id ?: ""
                        showPinStep()
                        startResendTimer()
                    } else if (data.data?.isForceReset == true) {
                        // Setting passwordVisible from the reset flag makes OtpVerifyHandler send
                        // the verified code to the reset flow instead of logging in.
                        passwordVisible = data.data!!.isForceReset
                        val username = (binding.etEmail as EditText).text.toString()
                        viewModel.viewModelScope.launch(
                            block = SendUsernameCoroutine(viewModel, username)
                        )
                        logLoginFailure("force reset")
                    } else {
                        logLoginFailure(PlayerUtils.nullSafeString(data.message))
                    }
                }
            }
            // A failed Result toasts and logs the message produced by toErrorInfo.
            result.exceptionOrNull()?.let { t ->
                logFragment("login exception $t")
                val errorMsg = t.toErrorInfo().message
                showToastSafe(errorMsg)
                logLoginFailure(errorMsg)
            }
        }
    }
}
