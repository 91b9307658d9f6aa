package z2c.begin.authentication.login

import D8.AnalyticsDispatcher
import J8.AuthViewModel
import N2.FragmentLoginBinding
import W7.CoroutineJob
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.disable
import com.bumptech.glide.enable
import com.bumptech.glide.findNavController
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
import z2c.begin.App
import z2c.begin.R
import z2c.begin.main.MainActivity

@SuppressLint("SetTextI18n")
class LoginFragment : BaseFragment() {

    private lateinit var binding: FragmentLoginBinding
    private var otpShown = false
    private var passwordVisible = false

    private val appContext by lazy { App.getInstance() }
    private val navController by lazy { findNavController() }

    val viewModel by lazy { ViewModelProvider(this)[AuthViewModel::class.java] }
    /**
     * Latest text of the e-mail field, kept for the code-confirm call. It is updated only by the
     * e-mail watcher, so it stays empty until the field is edited.
     */
    private var pendingText: String = ""

    private var loadingJob: CoroutineJob? = null
    private var errorJob: CoroutineJob? = null
    private var resendStateJob: CoroutineJob? = null
    private var timerJob: CoroutineJob? = null
    private var retryCount: Int = 0

    private var loginStateJob: CoroutineJob? = null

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

        registerBackHandler {
            handleBack()
        }

        binding.apply {
            header.ivBack.setOnClickListener {
                handleBack()
            }

            header.title.text = getString(2132017544)

            btnLogin.setOnClickListener {
                val email = etEmail.text.toString()
                val password = etPassword.text.toString()
                viewModel.login(email, password)
            }

            btnForgotPassword.setOnClickListener {
                val email = etEmail.text.toString()
                viewModel.sendForgotPasswordOtp(email)
            }

            btnSignUp.setOnClickListener {
                navController.navigate(R.id.connectFragment)
            }

            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Updated on every edit, so confirmOtp receives whatever the e-mail field held
                    // last, even after the login fields are hidden.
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
        // Sets the button state for the current field text before any edit happens.
        updateLoginButton()

        // These jobs are fields of the fragment, which can outlive its view. Cancelling before
        // collecting again keeps a recreated view from running a second collector for each stream.
        loginStateJob?.cancel(null)
        loginStateJob = collectWhenStarted(viewModel.loginResults) { result ->
            result.fold(
                onSuccess = {
                    val loginData = it.data
                    if (it.success && loginData != null) {
                        onLoginSuccess(loginData.accessToken, loginData.refreshToken)
                    }
                }, onFailure = {
                    logLoginFailure(it.message.orEmpty())
                })

        }

        loadingJob?.cancel(null)
        loadingJob = collectWhenStarted(viewModel.otpResults) { isLoading ->
            binding.btnLogin.isEnabled = !isLoading
        }

        errorJob?.cancel(null)
        errorJob = collectWhenStarted(viewModel.registerResults) { result ->
            result.fold({
                // Only success moves to the code step. Failures leave the screen unchanged.
                showPinStep()
            }, {
            })
        }

        resendStateJob?.cancel(null)
        resendStateJob = collectWhenStarted(viewModel.sharedEventCollector) { secondsLeft ->
            if (secondsLeft > 0) {
                binding.resendTimer.ticker.text = "${secondsLeft}s"
            } else {
                setResendTimerVisible(true)
            }
        }

        timerJob?.cancel(null)
        timerJob = collectWhenStarted(viewModel.otpRequestEvents) { requested ->
            if (requested) {
                startResendTimer()
            }
        }
    }

    private fun logLoginFailure(error: String) {
        val metaData = JSONObject().put(
            "failure_Reason", error
        )
        AnalyticsDispatcher.trackEvent(2, "user_login_failed", metaData)
    }

    private fun onLoginSuccess(
        accessToken: String, refreshToken: String
    ) {
        // The e-mail is read when the login succeeds, not when the button was pressed.
        val email = binding.etEmail.text.toString()

        PrefsStore.setAccessToken(accessToken)
        PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", refreshToken).apply()
        PrefsStore.getEditor().putString("PREF_USER_EMAIL", email).apply()
        PrefsStore.setUserLoggedIn()

        viewModel.identifyUserEverywhere(email)
        AnalyticsDispatcher.trackEvent(6, "user_logged_in", null)

        (activity as? MainActivity)?.apply { fetchFcmToken() }
        // Navigation comes after the tokens, e-mail and logged-in flag are stored.
        findNavController().navigate(2131428137,
            Bundle().apply {
                putBoolean("BUNDLE_KEY_UI_STATE", false)
                putString("BUNDLE_KEY_FROM_FRAGMENT", "LOGIN_FRAGMENT")
            }, null)

    }

    fun setResendTimerVisible(visible: Boolean) {
        binding.resendTimer.apply {
            if (visible) {
                llResendTimer.invisible()
                btnResendCode.visible()
                // setOnClickListener replaces the earlier listener, so repeated reveals do not
                // stack listeners.
                btnResendCode.setOnClickListener {
                    // This hides the button first, so it cannot be tapped again until the
                    // countdown ends.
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

    private fun showPinStep() {
        otpShown = true
        binding.llLoginFields.gone()
        binding.tvTitle.text = getString(2132017711)
        binding.resendTimer.root.visible()
        // Cleared before the watcher below is added, so this reset is not read as an entered code.
        binding.resendTimer.pinView.setText("")
        binding.resendTimer.pinView.requestFocus()

        // Each call to showPinStep adds one more watcher to the same pin view.
        binding.resendTimer.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Fires only when every cell is filled, for example on the sixth digit of a
                // six-cell view. Deleting and retyping the last digit fires it again.
                if (code.length == binding.resendTimer.pinView.itemCount) {
                    viewModel.confirmOtp(code, pendingText)
                }
            }
        })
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
        // A password of three spaces has length 3 but still fails the isBlank check.
        val isPasswordValid = password.length >= 3

        binding.btnLogin.apply {
            // Throws if the fragment is no longer attached
            requireContext()
            if (!isEmailEmpty && !isPasswordEmpty && isEmailValid && isPasswordValid) {
                enable()
            } else {
                disable()
            }
        }
    }

    fun handleBack() {
        // In the code step, back returns to the login fields instead of leaving the screen.
        if (otpShown) {
            otpShown = false
            binding.resendTimer.root.gone()
            binding.tvTitle.text = getString(2132017709)
            binding.llLoginFields.visible()
        } else {
            findNavController().navigateUp()
        }
    }

    fun startResendTimer() {
        setResendTimerVisible(false)
        // The ticks arrive through sharedEventCollector and update the ticker above.
        viewModel.startResendCountdown(60)
    }
}
