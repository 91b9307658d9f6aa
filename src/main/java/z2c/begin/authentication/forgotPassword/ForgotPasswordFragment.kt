/*
 * Drives a three-step password reset screen in one layout: an email field, a five-character PIN,
 * then a new password with its confirmation, each section shown or hidden according to
 * currentStep. onViewCreated reads the starting step, email and OTP from the fragment arguments,
 * wires text watchers and click listeners to helper objects, and subscribes to four view-model
 * event streams. validateCurrentStep decides whether btnNext is enabled for the visible step.
 * updateStepUi swaps the visible section and resets or resumes the resend countdown. handleBack
 * walks the steps backwards, or leaves the screen.
 */
package z2c.begin.authentication.forgotPassword

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import com.bumptech.glide.ViewUtils
import androidx.navigation.fragment.findNavController
import com.chaos.view.PinView
import z2c.begin.databinding.ForgotPasswordBinding
import forgotpassword.ConfirmOtpCoroutine
import forgotpassword.ForgotPasswordClickListener
import forgotpassword.ForgotPasswordStateCollector
import forgotpassword.ForgotPasswordTextWatcher
import forgotpassword.ResendOtpCoroutine
import forgotpassword.ResendTimerCoroutine
import forgotpassword.SharedStateLambda
import forgotpassword.ViewModelFactoryLambda
import forgotpassword.ViewModelLambda
import java.util.regex.Pattern
import kotlin.text.Regex
import app.ui.collectWhenStarted
import app.ui.registerBackHandler
import z2c.begin.R

class ForgotPasswordFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: ForgotPasswordBinding
    val viewModel: AuthViewModel by lazy(ViewModelFactoryLambda(this))
    val lazyListener by lazy(ViewModelLambda(this, 0))
    val lazyFactory by lazy(SharedStateLambda())
    /**
     * Never assigned in this class, so reading it in validateCurrentStep for step 2 throws
     * UninitializedPropertyAccessException until something else sets it.
     */
    lateinit var otpCode: String
    /**
     * updateStepUi treats any value other than 1 or 2 as the password step, while
     * validateCurrentStep and handleBack only act on 1, 2 and 3.
     */
    var currentStep = 1
    var email: String = ""
    var otpInput: String = ""
    var resetToken: String? = null
    var otpId = ""
    /**
     * Countdown value for the resend button: updateStepUi resets it to 60 on step 1, and on step 2
     * shows the resend button only once it is 0.
     */
    var resendSeconds = 60
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflated = ForgotPasswordBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerBackHandler { ViewModelLambda(this, 1)() }
        val headerView = binding.layoutHeader
        headerView.ivBack.setOnClickListener(ForgotPasswordClickListener(this, 0))
        headerView.tvTitle.setText(getString(R.string.forgot_password_title))
        val args = requireArguments()
        // Arguments let the screen open mid-flow; without FLOW_STEPS_STATE it starts at step 1,
        // and email and otpInput default to empty.
        currentStep = args.getInt("FLOW_STEPS_STATE", 1)
        email = args.getString("FLOW_STEPS_EMAIL", "")
        otpInput = args.getString("FLOW_STEPS_OTP", "")
        // Step 1 keeps the layout's initial visibility. Steps 2 and 3 are switched here, before
        // the text watchers below are attached, so clearing the PIN or password fields does not
        // reach them.
        val shouldSetup = currentStep > 1
        if (shouldSetup) {
            updateStepUi()
        }
        val etEmail: TextView = binding.etEmail
        etEmail.addTextChangedListener(ForgotPasswordTextWatcher(this, 0))
        val passwordLayout = binding.layoutPassword
        val etPassword = (passwordLayout.etPassword as EditText)
        etPassword.addTextChangedListener(ForgotPasswordTextWatcher(this, 2))
        val etConfirmPassword = (passwordLayout.etConfirmPassword as EditText)
        etConfirmPassword.addTextChangedListener(ForgotPasswordTextWatcher(this, 3))
        val passHint = (passwordLayout.etPassword as EditText)
        passHint.setHint(getString(R.string.new_password_hint))
        val confirmHint = (passwordLayout.etConfirmPassword as EditText)
        confirmHint.setHint(getString(R.string.confirm_new_password_hint))
        val newPass = getString(R.string.new_password_label)
        (passwordLayout.tvPasswordLabel as TextView).setHint(newPass)
        val ruleText = passwordLayout.tvPasswordRule as TextView
        ViewUtils.visible(ruleText)
        ruleText.text = ruleText.context.getString(R.string.password_rule)
        val ruleColor = ContextCompat.getColor(requireContext(), R.color.password_rule_text)
        ruleText.setTextColor(ruleColor)
        // show/hide toggles for the two password fields
        ViewUtils.setupPasswordToggle(passwordLayout.ivShowHidePassword as ImageView, etPassword)
        ViewUtils.setupPasswordToggle(passwordLayout.ivShowHideConfirmPassword as ImageView, etConfirmPassword)
        binding.btnNext.setOnClickListener(ForgotPasswordClickListener(this, 1))
        binding.btnCancel.setOnClickListener(ForgotPasswordClickListener(this, 2))
        val pinView = binding.layoutOtp.pinView as PinView
        pinView.addTextChangedListener(ForgotPasswordTextWatcher(this, 1))
        val btnNext = binding.btnNext
        requireContext()
        // Next starts disabled whatever step was restored, and validateCurrentStep turns it back
        // on when the visible input passes.
        ViewUtils.disable(btnNext)
        // Subscribes four view-model streams, each routed to its own handler object constructed
        // with this fragment.
        collectWhenStarted(viewModel.resetEvents, ForgotPasswordStateCollector(this, null))
        collectWhenStarted(viewModel.sharedEventCollector) { ResendTimerCoroutine(this, it) }
        collectWhenStarted(viewModel.otpRequestEvents) { ResendOtpCoroutine(this, it) }
        collectWhenStarted(viewModel.profileEvents) { ConfirmOtpCoroutine(this, it) }
        AnalyticsDispatcher.trackEvent("forgot_password_screen_viewed")
    }

    // Steps: 1 = email entry, 2 = OTP entry, any other = new password entry
    fun updateStepUi() {
        when (currentStep) {
            1 -> {
                val titleText = getString(R.string.forgot_password_title)
                binding.layoutHeader.tvTitle.setText(titleText)
                val descriptionText = getString(R.string.forgot_password_description)
                (binding.tvDescription as TextView).setText(descriptionText)
                val subtitleRes = R.string.forgot_password_subtitle
                val subtitleText = getString(subtitleRes)
                (binding.tvSubtitle as TextView).setText(subtitleText)
                val footerRes = R.string.forgot_password_footer_email
                val footerText = getString(footerRes)
                (binding.tvFooter as TextView).setText(footerText)
                // Cancel is hidden on the email step and shown again on step 2.
                ViewUtils.gone(binding.btnCancel as Button)
                ViewUtils.visible(binding.etEmail as EditText)
                (binding.etEmail as EditText).requestFocus()
                // Re-validates a pre-filled email, for example when returning from step 2, so Next
                // reflects it without a new keystroke.
                if ((binding.etEmail as EditText).text.toString().isNotEmpty()) {
                    validateCurrentStep()
                }
                ViewUtils.gone(binding.layoutOtp.root as LinearLayout)
                ViewUtils.gone(binding.layoutPassword.root as LinearLayout)
                // Returning to the email step stops any running countdown and restores the full 60
                // seconds.
                viewModel.timerJob?.cancel()
                resendSeconds = 60
            }

            2 -> {
                val button = binding.btnCancel as Button
                ViewUtils.visible(button)
                val titleRes = R.string.forgot_password_title
                val titleText = getString(titleRes)
                binding.layoutHeader.tvTitle.setText(titleText)
                val descriptionRes = R.string.forgot_password_description
                val descriptionText = getString(descriptionRes)
                (binding.tvDescription as TextView).setText(descriptionText)
                val subtitleRes = R.string.forgot_password_subtitle
                val subtitleText = getString(subtitleRes)
                (binding.tvSubtitle as TextView).setText(subtitleText)
                val footerRes = R.string.forgot_password_footer_otp
                val footerText = getString(footerRes)
                (binding.tvFooter as TextView).setText(footerText)
                ViewUtils.gone(binding.etEmail as EditText)
                ViewUtils.gone(binding.layoutPassword.root as LinearLayout)
                ViewUtils.visible(binding.layoutOtp.root as LinearLayout)
                // Old PIN digits are wiped each time this step is shown, and focus moves to the
                // PIN view.
                clearPinInput()
                // Example: resendSeconds 0 shows the resend button at once, while 42 shows the
                // ticker and asks the view model to continue counting from 42.
                if (resendSeconds == 0) {
                    showResendTimer(true)
                } else {
                    showResendTimer(false)
                    viewModel.resumeActiveCountdown(resendSeconds)
                }

            }

            else -> {
                val titleRes = R.string.reset_password_title
                binding.layoutHeader.tvTitle.setText(getString(titleRes))
                val descriptionRes = R.string.reset_password_description
                (binding.tvDescription as TextView).setText(getString(descriptionRes))
                val subtitleRes = R.string.reset_password_subtitle
                (binding.tvSubtitle as TextView).setText(getString(subtitleRes))
                val footerRes = R.string.forgot_password_footer_password
                (binding.tvFooter as TextView).setText(getString(footerRes))
                ViewUtils.gone(binding.etEmail as EditText)
                ViewUtils.gone(binding.layoutOtp.root as LinearLayout)
                ViewUtils.visible(binding.layoutPassword.root as LinearLayout)
                (binding.layoutPassword.etPassword as EditText).requestFocus()
                (binding.layoutPassword.etPassword as EditText).text.clear()
                (binding.layoutPassword.etConfirmPassword as EditText).text.clear()
                AnalyticsDispatcher.trackEvent("reset_password_screen_viewed")
            }
        }
    }


    /**
     * Checks only the visible step and sets btnNext's enabled state from the result; a step
     * outside 1 to 3 leaves isValid false, so Next is disabled.
     */
    fun validateCurrentStep() {
        var isValid = false
        when (currentStep) {
            1 -> {
                val etEmail = binding.etEmail as EditText
                val email = etEmail.text.toString()
                val emailPattern =
                    Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
                isValid = !TextUtils.isEmpty(email) && emailPattern.matcher(email).matches()
                // Cleared first so that a now-valid address drops the old message.
                etEmail.error = null
                if (!isValid) {
                    etEmail.error =
                        getString(R.string.invalid_email)
                }
            }

            2 -> {
                // Only the length is checked: exactly 5 characters enables Next, and 4 or 6
                // disable it.
                isValid = otpCode.length == 5
            }

            3 -> {
                val passwordLayout = binding.layoutPassword
                val etPassword = passwordLayout.etPassword as EditText
                val etConfirmPassword = passwordLayout.etConfirmPassword as EditText
                val pass = etPassword.text.toString()
                val confirmPass = etConfirmPassword.text.toString()
                // An empty field shows no error. The regex needs at least 8 characters with a
                // digit, a lowercase and an uppercase letter: "Secret12" passes, and "secret12"
                // fails for lacking an uppercase letter.
                etPassword.error =
                    if (pass.isNotEmpty()) {
                        if (pass.length < 8 || !Regex("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,}$").matches(pass))
                            getString(R.string.password_rule_error)
                        else null
                    } else null
                etConfirmPassword.error =
                    if (confirmPass.isNotEmpty()) {
                        if (confirmPass.length < 8 || !Regex("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,}$")
                                .matches(confirmPass)
                        )
                            getString(R.string.password_rule_error)
                        else null
                    } else null
                val fieldsMatch = pass == confirmPass
                val fieldsFilled = pass.isNotEmpty() && confirmPass.isNotEmpty()
                // Set after the rule check, so a mismatch message replaces any rule error on the
                // confirm field.
                if (fieldsFilled && !fieldsMatch) {
                    etConfirmPassword.error = getString(R.string.passwords_do_not_match)
                }
                isValid = fieldsFilled && fieldsMatch
            }
        }
        val target = binding.btnNext as Button
        requireContext()
        if (isValid) {
            ViewUtils.enable(target)
        } else {
            ViewUtils.disable(target)
        }
    }

    /**
     * true replaces the countdown row with the resend button and attaches its click handler; false
     * hides the button and shows the ticker inside the countdown row.
     */
    fun showResendTimer(showResend: Boolean) {
        val resendView = binding.layoutOtp
        if (showResend) {
            val llResend = resendView.llResendTimer as LinearLayout
            ViewUtils.invisible(llResend)
            val btnResend = resendView.btnResendCode as Button
            ViewUtils.visible(btnResend)
            // Each call with true sets a new listener, which replaces the previous one rather than
            // adding to it.
            btnResend.setOnClickListener(ForgotPasswordClickListener(this, 3))
        } else {
            ViewUtils.invisible(resendView.btnResendCode as Button)
            ViewUtils.visible(resendView.ticker as TextView)
            ViewUtils.visible(resendView.llResendTimer as LinearLayout)
        }
    }

    /**
     * Empties the PIN view and focuses it, so entry restarts from the first digit.
     */
    fun clearPinInput() {
        (binding.layoutOtp.pinView as PinView).setText("")
        (binding.layoutOtp.pinView as PinView).requestFocus()
    }

    /**
     * Back moves one step towards the start: password returns to OTP, OTP returns to email, and
     * email leaves the screen. A non-empty email leaves the screen from any step, and an empty
     * email with a step outside 1 to 3 does nothing.
     */
    fun handleBack() {
        when {
            email.isNotEmpty() -> {
                findNavController().navigateUp()
            }

            else -> {
                when (currentStep) {
                    1 -> {
                        findNavController().navigateUp()
                    }

                    2 -> {
                        // Re-rendering step 1 also cancels the resend timer and resets it to 60.
                        currentStep = 1
                        updateStepUi()
                    }

                    3 -> {
                        // Step 2 is redrawn with an empty PIN, and it either resumes the countdown
                        // or shows the resend button, depending on resendSeconds.
                        currentStep = 2
                        updateStepUi()
                    }
                }
            }
        }
    }
}
