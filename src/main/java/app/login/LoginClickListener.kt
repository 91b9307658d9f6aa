/*
 * Routes clicks on the login screen by the type given at construction: 0 goes back, 1 validates
 * the typed email and password and starts a login coroutine in the view model's scope, 2 and 3
 * navigate to sign-up and to the forgot-password flow, and any other type resends the OTP.
 * Branches 1, 2 and the resend branch show the loader; result handlers such as LoginResultHandler
 * hide it.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsDispatcher
import app.auth.LoginCoroutine
import app.state.CacheCleaner
import app.ui.setLoaderVisible
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import z2c.begin.authentication.login.LoginFragment

class LoginClickListener(
    private val fragment: LoginFragment,
    private val type: Int,
) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (type) {
                    0 -> fragment.handleBack()
                    1 -> with(fragment) {
                        val username = (binding.etEmail as EditText).text.toString()
                        val password = (binding.etPassword as EditText).text.toString()
                        // Email is checked first, so with both fields blank only the email field
                        // gets an error and no request is made.
                        when {
                            username.isBlank() ->
                                (binding.etEmail as EditText).error = getString(z2c.begin.R.string.email_erro)
                            password.isBlank() ->
                                (binding.etPassword as EditText).error = getString(z2c.begin.R.string.password_error)
                            else -> {
                                // Cache clearing happens only after both fields pass validation
                                // and before the login coroutine starts.
                                CacheCleaner.clearAllCache()
                                setLoaderVisible(true)
                                viewModel.viewModelScope.launch(
                                    block = LoginCoroutine(viewModel, username, password)
                                )
                            }
                        }
                    }

                    2 -> with(fragment) {
                        AnalyticsDispatcher.trackEvent("signup_clicked")
                        setLoaderVisible(true)
                        // Navigates to sign-up with no arguments or options; the loader shown just
                        // before is left visible here.
                        fragment.findNavController().navigate(z2c.begin.R.id.action_loginFragment_to_signup, null, null)
                    }

                    3 -> {
                        AnalyticsDispatcher.trackEvent("forgot_password_clicked")
                        // Opens the password reset flow without a pre-filled email.
                        val args = Bundle().apply {
                            // Step 1 enters the reset flow at its start, whereas OtpVerifyHandler
                            // passes step 3 with a verified code; the OTP is sent as the string
                            // "0".
                            putInt("FLOW_STEPS_STATE", 1)
                            putString("FLOW_STEPS_EMAIL", "")
                            putString("FLOW_STEPS_OTP", 0.toString())
                        }

                        fragment.findNavController()
                            .navigate(
                                z2c.begin.R.id.action_feLoginFragment_to_forgotPassword,
                                args,
                                null
                            )
                    }
                    else -> {
                        // Reached for any type other than 0 to 3.
                        AnalyticsDispatcher.trackEvent("otp_resent_clicked")
                        with(fragment) {
                            setLoaderVisible(true)
                            val username =
                                (binding.etEmail as EditText).text.toString()
                            // pendingText is the id saved by LoginResultHandler or
                            // ForgotPasswordHandler; the timer restarts at once, without waiting
                            // for the response.
                            viewModel.sendOtp(username, pendingText)
                            startResendTimer()
                        }
                    }
                }
            }
        }
