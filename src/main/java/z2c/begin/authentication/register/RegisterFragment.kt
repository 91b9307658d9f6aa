/*
 * Drives a two-stage sign-up screen: an email and password form, then one-time code entry, both
 * inside one ScrollView layout. onCreateView checks and binds the required children into a
 * RegisterBinding, and onViewCreated wires click listeners, text watchers and four AuthViewModel
 * flow collectors onto it. isOtpStage decides whether validateForm checks the form fields or the
 * PIN, and whether goBack returns to the form or leaves the screen. validateForm enables or
 * disables the Next button from that check, while showResendTimer and clearPinAndFocus adjust the
 * OTP section.
 */
package z2c.begin.authentication.register

import analytics.AnalyticsDispatcher
import app.auth.AuthViewModel
import app.dispatch.ResendTimerBinding
import app.parcel3.BaseFragment
import app.ui.collectWhenStarted
import app.ui.hideLoader
import app.ui.registerBackHandler
import signup.AuthViewModelLambda
import authentication.register.support.ProviderLambda
import authentication.register.support.RegisterClickListener
import authentication.register.support.RegisterCollectorOtp
import authentication.register.support.RegisterLambda
import authentication.register.support.RegisterTextWatcher
import authentication.register.support.SendOtpCoroutine
import signup.SharedEventCollector
import authentication.register.support.VerifyOtpCoroutine
import z2c.begin.databinding.HeaderBinding
import z2c.begin.databinding.LayoutOtpBinding
import forms.RegisterBinding
import kotlinx.coroutines.Job
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.ViewUtils
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.chaos.view.PinView
import java.util.regex.Pattern
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.databinding.LayoutPasswordBinding

class RegisterFragment : BaseFragment() {
	
	val authViewModel: AuthViewModel by lazy(AuthViewModelLambda(this))

	/**
	 * Each collection job is kept so initCollectJobs can cancel the previous collector before
	 * starting a new one; otherwise a recreated view would leave two collectors handling each
	 * emission.
	 */
	var sharedEventsJob: Job? = null
	var resetEventsJob: Job? = null
	var otpResultsJob: Job? = null
	var registerResultsJob: Job? = null

	/**
	 * False while the email and password form is shown, true on code entry; validateForm and
	 * goBack branch on it.
	 */
	var isOtpStage = false
	var lastInput: String = ""

	/**
	 * Read by validateForm only in the OTP stage; reading it before it is assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var pinOTPCode: String

	lateinit var binding: RegisterBinding

	val apiService by lazy(ProviderLambda)
	val authService by lazy(RegisterLambda(this, 0))

	/**
	 * The local setup steps run in a fixed order at the end: views and listeners, then the
	 * disabled Next button, then the hidden resend button, then the flow collectors.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		fun initView() {
			registerBackHandler { RegisterLambda(this, 1)() }

			(binding.root as ScrollView).post { hideLoader() }

			(binding.btnNext as Button).setOnClickListener(RegisterClickListener(
				this, 0))
			(binding.btnRegisterSecondary as Button).setOnClickListener(RegisterClickListener(
				this, 1))
			(binding.header as HeaderBinding).tvTitle.text =
				getString(R.string.register_header_title)
			(binding.header as HeaderBinding).ivBack.setOnClickListener(RegisterClickListener(
				this, 2))

			(binding.etEmail as EditText).addTextChangedListener(RegisterTextWatcher(this, 0))
			((binding.layoutPassword as LayoutPasswordBinding).etPassword as EditText).addTextChangedListener(RegisterTextWatcher(this, 0))
			((binding.layoutPassword as LayoutPasswordBinding).etConfirmPassword as EditText).addTextChangedListener(RegisterTextWatcher(this, 0))
			((binding.layoutOtp as ResendTimerBinding).fourthView as PinView).addTextChangedListener(RegisterTextWatcher(this, 1))

			(binding.layoutPassword as LayoutPasswordBinding).apply {
				val passwordField = etPassword as EditText
				passwordField.hint = getString(R.string.password_hint)
				val confirmPasswordField = etConfirmPassword as EditText
				confirmPasswordField.hint = getString(R.string.confirm_password_hint)
				(tvPasswordLabel as TextView).hint = getString(R.string.password_label)
				// Each eye icon toggles only the field passed with it, so the two password fields
				// switch visibility independently.
				ViewUtils.setupPasswordToggle(ivShowHidePassword as ImageView, passwordField)
				ViewUtils.setupPasswordToggle(ivShowHideConfirmPassword as ImageView, confirmPasswordField)
			}
		}
		// Next starts disabled; validateForm enables it once the current stage's input passes.
		fun initBtnNext() {
			val btnNext = binding.btnNext as Button
			requireContext()
			ViewUtils.disable(btnNext)
		}
		fun initResendTimer() {
			// invisible keeps the resend button's layout space while hidden; showResendTimer(true)
			// reveals it later.
			ViewUtils.invisible((binding.layoutOtp as ResendTimerBinding).secondView as Button)
		}
		fun initCollectJobs() {
			// cancel(null) cancels without a specific cause; each job is then replaced by a fresh
			// collection of the matching view-model flow.
			otpResultsJob?.cancel(null)
			otpResultsJob = collectWhenStarted(authViewModel.otpResults, RegisterCollectorOtp(this, null))
			resetEventsJob?.cancel(null)
			resetEventsJob = collectWhenStarted(authViewModel.resetEvents, SendOtpCoroutine(this, null))
			registerResultsJob?.cancel(null)
			registerResultsJob = collectWhenStarted(authViewModel.registerResults, VerifyOtpCoroutine(this, null))
			sharedEventsJob?.cancel(null)
			sharedEventsJob = collectWhenStarted(authViewModel.sharedEventCollector, SharedEventCollector(this, null))
		}

		initView()
		initBtnNext()
		initResendTimer()
		initCollectJobs()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_register, container, false)
		// Each required child is looked up in turn; the last id tried names the missing view.
		var id = R.id.btn_register_secondary
		val btnRegisterSecondary = ViewBindings.findChildViewById(view, R.id.btn_register_secondary) as Button?
		if (btnRegisterSecondary != null) {
			id = R.id.btn_next
			val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as Button?
			if (btnNext != null) {
				id = R.id.et_email
				val etEmail = ViewBindings.findChildViewById(view, R.id.et_email) as EditText?
				if (etEmail != null) {
					id = R.id.tv_register_info_1
					// The two info texts are only required to exist; neither is kept in the
					// binding.
					if ((ViewBindings.findChildViewById(view, R.id.tv_register_info_1) as TextView?) != null) {
						id = R.id.tv_register_info_2
						if ((ViewBindings.findChildViewById(view, R.id.tv_register_info_2) as TextView?) != null) {
							id = R.id.iv_step
							val ivStep = ViewBindings.findChildViewById(view, R.id.iv_step) as ImageView?
							if (ivStep != null) {
								id = R.id.layout_password
								val passwordView: View? = ViewBindings.findChildViewById(view, R.id.layout_password)
								if (passwordView != null) {
									val passwordFields = LayoutPasswordBinding.bind(passwordView)
									id = R.id.layout_otp
									val otpView: View? = ViewBindings.findChildViewById(view, R.id.layout_otp)
									if (otpView != null) {
										// The OTP include is wrapped with its root passed twice,
										// followed by the resend button, the timer container, the
										// PinView and the ticker, in that order.
										val otpFields = LayoutOtpBinding.bind(otpView).let { ResendTimerBinding(it.root, it.root, it.btnResendCode, it.llResendTimer, it.pinView, it.ticker, 11) }
										id = R.id.ll_form
										val llForm = ViewBindings.findChildViewById(view, R.id.ll_form) as LinearLayout?
										if (llForm != null) {
											id = R.id.header
											val headerView: View? = ViewBindings.findChildViewById(view, R.id.header)
											if (headerView != null) {
												val header = HeaderBinding.bind(headerView)
												id = R.id.tv_title
												val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
												if (tvTitle != null) {
													// The layout root must be a ScrollView, otherwise
													// this cast throws ClassCastException.
													val root = view as ScrollView
													binding = RegisterBinding(root, btnRegisterSecondary, btnNext, etEmail,
														ivStep, passwordFields, otpFields, llForm, header, tvTitle)
													return root
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * true swaps the countdown container for the resend button and attaches its click handler;
	 * false hides the button and shows the ticker and countdown container again. invisible, not
	 * gone, keeps each view's space so the OTP layout does not shift when they swap.
	 */
	fun showResendTimer(flag: Boolean) {
		if (flag) {
			ViewUtils.invisible((binding.layoutOtp as ResendTimerBinding).thirdView as LinearLayout)
			val btnResendCode = (binding.layoutOtp as ResendTimerBinding).secondView as Button
			ViewUtils.visible(btnResendCode)

			// A new listener is set on each call with true, replacing the earlier one rather than
			// adding a second.
			btnResendCode.setOnClickListener(RegisterClickListener(
				this, 3))
		} else {
			ViewUtils.invisible((binding.layoutOtp as ResendTimerBinding).secondView as Button)
			ViewUtils.visible((binding.layoutOtp as ResendTimerBinding).fifthView as TextView)
			ViewUtils.visible((binding.layoutOtp as ResendTimerBinding).thirdView as LinearLayout)
		}
	}

	/**
	 * Direction move to previous screen.
	 * If verify otp screen is shown, back press will show registration screen
	 * Otherwise back press navigates back
	 * */
	fun goBack() {
		if (isOtpStage) {
			// Cleared before the views change, so a later validateForm checks the email and
			// password fields instead of the PIN.
			isOtpStage = false

			(binding.tvTitle as TextView).text = getString(R.string.sign_in_form_title)

			// gone removes the whole OTP block from layout so the form container takes its place.
			ViewUtils.gone((binding.layoutOtp as ResendTimerBinding).firstView as LinearLayout)
			ViewUtils.visible(binding.llForm as LinearLayout)
			(binding.ivStep as ImageView).setImageResource(R.drawable.register_step_form)
		} else {
			NavHostFragment.findNavController(this).popBackStack()
		}
	}

	/**
	 * Setting empty text fires the PinView's text watchers, so listeners on the PIN see the
	 * cleared value before focus returns for a new code.
	 */
	fun clearPinAndFocus() {
		((binding.layoutOtp as ResendTimerBinding).fourthView as PinView).setText("")
		((binding.layoutOtp as ResendTimerBinding).fourthView as PinView).requestFocus()
	}

	/**
	 * Enable submit button on OTP stage when the code has 5 characters.
	 * Enable submit button on email and password stage when
	 * email format is valid && password format is valid && both passwords match
	 * */
	companion object {
		@JvmStatic
		fun validateForm(fragment: RegisterFragment) {
			// Exactly five characters pass: 12345 enables Next, while 1234 or 123456 leave it
			// disabled.
			val isOtpValid = {
				val pinOTPCode = fragment.pinOTPCode
				pinOTPCode.length == 5
			}

			// Besides returning validity, this lambda writes error messages onto the email and
			// password fields on every call, so errors show as the user types.
			val isFormValid = {
				val email = (fragment.binding.etEmail as EditText).text.toString()
				val password = ((fragment.binding.layoutPassword as LayoutPasswordBinding).etPassword as EditText).text.toString()
				val confirmPassword = ((fragment.binding.layoutPassword as LayoutPasswordBinding).etConfirmPassword as EditText).text.toString()

				val pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
				val validEmail = !TextUtils.isEmpty(email) && pattern.matcher(email).matches()

				val validEmpty = email.isBlank()
				(fragment.binding.etEmail as EditText).error = null
				val noMatchError: String? = null

				when {
					// A blank email gets the empty-email error; otherwise a value failing the
					// pattern (letters, digits, dot, underscore or hyphen, an @, a domain, then a
					// dot and two or more letters) gets the invalid-email error, so a domain
					// ending in a one-letter suffix is rejected.
					validEmpty -> (fragment.binding.etEmail as EditText).error = fragment.getString(R.string.email_empty_error)
					!validEmail -> (fragment.binding.etEmail as EditText).error = fragment.getString(R.string.invalid_email)
					else -> Unit
				}

				val noPasswordError: String? = null

				val validatePasswordEmpty = password.isNotBlank() && confirmPassword.isNotBlank()

				val validPasswordValue = password.length >= 8 &&
					"^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,}$".toRegex().matches(password)
				val validConfirmPassword = password == confirmPassword

				((fragment.binding.layoutPassword as LayoutPasswordBinding).etPassword as EditText).error = (if (!validPasswordValue) fragment.getString(R.string.password_rule_error) else noPasswordError)

				when {
					// The password must have 8 or more characters with a digit, a lowercase and an
					// uppercase letter, so abcdEFG1 passes and abcdefg1 gets the rule error. The
					// mismatch error shows only when both fields have text; abcdEFG1 with an empty
					// confirm field clears it, yet the form still fails the empty check.
					validatePasswordEmpty && !validConfirmPassword -> ((fragment.binding.layoutPassword as LayoutPasswordBinding).etConfirmPassword as EditText).error = fragment.getString(R.string.passwords_do_not_match)
					else -> ((fragment.binding.layoutPassword as LayoutPasswordBinding).etConfirmPassword as EditText).error = noMatchError
				}

				!validEmpty && validatePasswordEmpty && validEmail && validPasswordValue && validConfirmPassword
			}

			// isOtpValid runs only in the OTP stage, so pinOTPCode need not be assigned while the
			// form stage is shown.
			if (if (!fragment.isOtpStage) isFormValid() else isOtpValid()) {
				val btnNext = fragment.binding.btnNext as Button
				fragment.requireContext()
				ViewUtils.enable(btnNext)
			} else {
				val btnNext = fragment.binding.btnNext as Button
				fragment.requireContext()
				ViewUtils.disable(btnNext)
			}
		}

		@JvmStatic
		fun logSignupFailed(fragment: RegisterFragment, result: String) {
			// Sends user_signup_failed with the given reason under the key failure_Reason, with
			// that exact casing.
			val jsonObject = JSONObject()
			jsonObject.put("failure_Reason", result)
			AnalyticsDispatcher.trackEvent("user_signup_failed", jsonObject)
		}
	}
}
