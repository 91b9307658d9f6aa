package app.login

import analytics.AnalyticsDispatcher
import app.auth.SendUsernameCoroutine
import app.result.ResultFailure
import app.result.ResultWrapper
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import app.utils.CoroutineUtils
import androidx.lifecycle.viewModelScope
import app.player.util.PlayerUtils
import android.widget.EditText
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.network.models.LoginFailureResponse

class LoginResultHandler(
    private val fragment: LoginFragment,
) {
    /**
     * result is either a LoginFailureResponse or a ResultFailure; a failure skips the first branch
     * and is reported only by the exception block.
     */
    fun handle(result: Any) {
        with(fragment) {
            hideLoader()
            if (result !is ResultFailure) {
                val data = result as LoginFailureResponse
                if (data.success == true) {
                    logFragment("viewModel.loginState: SIGN-IN SUCCESS")
                    // Missing tokens are passed on as empty strings.
                    onLoginSuccess(
                        data.data?.accessToken ?: "",
                        data.data?.refreshToken ?: ""
                    )
                    AnalyticsDispatcher.trackEventOrEmpty(
                        "user_logged_in",
                    )
                } else {
                    showToastSafe(data.message ?: "")
                    logFragment("viewModel.loginStateFalse: ${data.data}")
                    // A message containing "not verified" switches to the PIN step; the returned
                    // _id is kept in pendingText for later OTP resends.
                    if (data.message?.contains("not verified") == true) {
                        logLoginFailure("not verified")
                        pendingText = data.data?._id ?: ""
                        showPinStep()
                        startResendTimer()
                    } else if (data.data?.isForceReset == true) {
                        passwordVisible = data.data!!.isForceReset
                        val username = (binding.usernameInput as EditText).text.toString()
                        CoroutineUtils.launch(
                            viewModel.viewModelScope,
                            dispatcher = null,
                            block = SendUsernameCoroutine(viewModel, username)
                        )
                        logLoginFailure("force reset")
                    } else {
                        logLoginFailure(PlayerUtils.nullSafeString(data.message))
                    }
                }
            }
            // Checked independently of the branch above, so a ResultFailure reaches only this
            // block.
            ResultWrapper.exceptionOrNull(result)?.let { t ->
                logFragment("login exception $t")
                val errorMsg = PlayerUtils.toErrorInfo(t).second
                showToastSafe(errorMsg)
                logLoginFailure(errorMsg)
            }
        }
    }
}
