/*
 * Runs a login screen where the user enters an e-mail address or phone number and a password. When
 * a code is requested it switches to a pin entry step with a resend countdown. Text watchers
 * re-check the inputs and enable or disable the login button, and button clicks and pin entry go
 * to the view model. Four view-model flows are collected while the screen is started, and each
 * result is passed to a handler that is built with this fragment. The otpShown flag controls where
 * back goes, and retryCount holds the last complete code.
 */
package z2c.begin.authentication.login

import analytics.AnalyticsDispatcher
import app.auth.AuthViewModel
import app.login.ClientProviderLambda
import app.login.CountdownTimerHandler
import app.login.FlowStepLambda
import app.login.ForgotPasswordHandler
import app.login.LoginClickListener
import app.login.LoginResultHandler
import app.login.OtpVerifyHandler
import app.login.ViewModelProviderLambda
import z2c.begin.databinding.FragmentLoginBinding
import kotlinx.coroutines.Job
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.disable
import com.bumptech.glide.enable
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.gone
import com.bumptech.glide.invisible
import com.bumptech.glide.setupPasswordToggle
import com.bumptech.glide.visible
import app.ui.collectWhenStarted
import app.ui.registerBackHandler
import java.util.regex.Pattern
import app.parcel3.BaseFragment
import app.state.PrefsStore
import org.json.JSONObject
import kotlin.text.Regex
import z2c.begin.application.BeginApplication
import z2c.begin.R
import z2c.begin.main.MainActivity

@SuppressLint("SetTextI18n")
class LoginFragment : BaseFragment() {

    lateinit var binding: FragmentLoginBinding
    /**
     * True from showPinStep until handleBack closes the pin step, so it decides whether back only
     * hides the pin entry or leaves the screen.
     */
    private var otpShown = false
    var passwordVisible = false

    private val appContext by lazy { BeginApplication.appContext() }
    private val navController by lazy { findNavController() }

    val lazyApiService = lazy(ClientProviderLambda)
    val lazyNavigator = lazy(FlowStepLambda(this, 0))
    val viewModel by lazy(ViewModelProviderLambda(this))
    /**
     * Updated on every e-mail edit and stays empty until the first edit.
     */
    var pendingText: String = ""

    private var loadingJob: Job? = null
    private var errorJob: Job? = null
    private var resendStateJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Stays empty until the pin view has been filled to its item count at least once.
     */
    var retryCount: String = ""

    private var loginStateJob: Job? = null
    /**
     * Kept so a later showPinStep can detach this watcher before it adds a new one.
     */
    private var pinWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentLoginBinding.inflate(
            inflater, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {

        // Back presses go through handleBack, so an open pin step closes before the screen is
        // left.
        registerBackHandler {
            handleBack()
        }

        binding.apply {
            header.ivBack.setOnClickListener(LoginClickListener(this@LoginFragment, 0))

            header.tvTitle.text = getString(R.string.login_title)

            // The fields are read at click time and are not validated again here, because the
            // button can only be clicked after updateLoginButton has enabled it.
            btnLogin.setOnClickListener {
                val email = etEmail.text.toString()
                val password = etPassword.text.toString()
                viewModel.login(email, password)
            }

            // The e-mail text is sent as typed, without the format check that gates the login
            // button.
            btnForgotPassword.setOnClickListener {
                val email = etEmail.text.toString()
                viewModel.sendForgotPasswordOtp(email)
            }

            btnSignUp.setOnClickListener(LoginClickListener(this@LoginFragment, 2))

            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    pendingText = s?.toString().orEmpty()
                    updateLoginButton()
                }
            })

            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                }
            })

            ivShowHidePassword.setupPasswordToggle(etPassword)
        }
        // Runs once so the button's starting state matches any text the fields already hold.
        updateLoginButton()

        // Each job is cancelled before it is replaced, so only one collector per flow hands
        // results to this fragment.
        loginStateJob?.cancel(null)
        loginStateJob = collectWhenStarted(viewModel.loginResults) { result ->
            LoginResultHandler(this).handle(result)
        }

        loadingJob?.cancel(null)
        loadingJob = collectWhenStarted(viewModel.otpResults) { result ->
            OtpVerifyHandler(this).handle(result)
        }

        errorJob?.cancel(null)
        errorJob = collectWhenStarted(viewModel.otpRequestEvents) { result ->
            ForgotPasswordHandler(this).handle(result)
        }

        resendStateJob?.cancel(null)
        // Each emitted value is a count of seconds left, and each one is handled as it arrives.
        resendStateJob = collectWhenStarted(viewModel.sharedEventCollector) { secondsLeft ->
            CountdownTimerHandler(this).handle(secondsLeft)
        }
    }

    /**
     * Sends the reason under the key "failure_Reason" with the "user_login_failed" event.
     */
    fun logLoginFailure(error: String) {
        val metaData = JSONObject().put(
            "failure_Reason", error
        )
        AnalyticsDispatcher.trackEvent("user_login_failed", metaData)
    }

    fun onLoginSuccess(
        accessToken: String, refreshToken: String
    ) {
        // Read when success arrives, so it is whatever the field holds at that moment.
        val email = binding.etEmail.text.toString()

        // The tokens and the e-mail are stored before the logged-in flag is set and before
        // navigation.
        PrefsStore.setAccessToken(accessToken)
        PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", refreshToken).apply()
        PrefsStore.getEditor().putString("PREF_USER_EMAIL", email).apply()
        PrefsStore.setUserLoggedIn()

        AuthViewModel.identifyUserEverywhere(email)

        (activity as? MainActivity)?.apply { fetchFcmToken() }
        // The bundle tells the profile screen that it was opened from login, with the UI-state
        // flag set to false.
        findNavController().navigate(R.id.manageProfilesFragment,
            Bundle().apply {
                putBoolean("BUNDLE_KEY_UI_STATE", false)
                putString("BUNDLE_KEY_FROM_FRAGMENT", "LOGIN_FRAGMENT")
            }, null)

    }

    /**
     * A value of true means the countdown is over: the timer row is hidden and the resend button
     * is shown. A value of false does the reverse and shows the ticker.
     */
    fun setResendTimerVisible(visible: Boolean) {
        binding.resendTimer.apply {
            if (visible) {
                llResendTimer.invisible()
                btnResendCode.visible()
                // A tap restarts the countdown first, which hides the button again, and then
                // requests a new code for the current e-mail text.
                btnResendCode.setOnClickListener {
                    startResendTimer()
                    val email = binding.etEmail.text.toString()
                    viewModel.sendForgotPasswordOtp(email)
                }
            } else {
                btnResendCode.invisible()
                ticker.visible()
                llResendTimer.visible()
            }
        }
    }

    fun showPinStep() {
        otpShown = true
        binding.llLoginFields.gone()
        binding.tvTitle.text = getString(R.string.otp_title)
        binding.resendTimer.root.visible()
        // The cleared text has length 0, so the earlier watcher, still attached at this point,
        // does not send a code.
        binding.resendTimer.pinView.setText("")
        binding.resendTimer.pinView.requestFocus()

        // The watcher of an earlier showPinStep is removed, so one entered code is sent once.
        pinWatcher?.let { binding.resendTimer.pinView.removeTextChangedListener(it) }
        pinWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // With a pin view of 6 cells, typing the sixth digit sends the code. Deleting one
                // digit and typing it again sends the code once more.
                if (code.length == binding.resendTimer.pinView.itemCount) {
                    // Kept for OtpVerifyHandler, which carries it into a forced reset.
                    retryCount = code
                    viewModel.confirmOtp(code, binding.etEmail.text.toString())
                }
            }
        }
        binding.resendTimer.pinView.addTextChangedListener(pinWatcher)
    }

    fun updateLoginButton() {
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()

        val isEmailEmpty = email.isBlank()
        val isPasswordEmpty = password.isBlank()
        val emailPattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
        // An e-mail address or a phone number is accepted as login
        val isEmailValid = (!TextUtils.isEmpty(email) && emailPattern.matcher(email).matches()) ||
            Regex("3\\d{9}").matches(email)
        // Text of three spaces passes this length check but fails the blank check above, so the
        // button stays disabled.
        val isPasswordValid = password.length >= 3

        binding.btnLogin.apply {
            // Throws if the fragment is no longer attached
            requireContext()
            // All four checks must hold. Any single failure disables the button.
            if (!isEmailEmpty && !isPasswordEmpty && isEmailValid && isPasswordValid) {
                enable()
            } else {
                disable()
            }
        }
    }

    fun handleBack() {
        // The first back press during the pin step returns to the login fields, and a second one
        // navigates up.
        if (otpShown) {
            otpShown = false
            // The pin watcher stays attached while hidden until showPinStep replaces it.
            binding.resendTimer.root.gone()
            binding.tvTitle.text = getString(R.string.sign_in_form_title)
            binding.llLoginFields.visible()
        } else {
            findNavController().navigateUp()
        }
    }

    fun startResendTimer() {
        setResendTimerVisible(false)
        // The resend button is hidden before the 60-second countdown starts, so it cannot be
        // tapped while the countdown runs.
        viewModel.startResendCountdown(60)
    }
}
